package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Identificação intermediário identificação intermediário.
 *
 * @param xpath xpath
 * @constructor constrói uma nova identificação de intermediário
 */
internal class IntermediarioIdentificacaoIntermediario(private val xpath: XPath) :
    () -> Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Intermediario.IdentificacaoIntermediario {

    /**
     * Returns a new IdentificacaoIntermediario on each call, passing the same xpath so its nested
     * readers query the same document.
     */
    override fun invoke(): Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Intermediario.IdentificacaoIntermediario {
        return Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Intermediario.IdentificacaoIntermediario(
            xpath
        )
    }
}
