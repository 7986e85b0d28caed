package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Identificação rps identificação rps.
 *
 * @param xpath xpath
 * @constructor constrói uma nova identificação de rps
 */
internal class RpsIdentificacaoRps(private val xpath: XPath) :
    () -> Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Rps.IdentificacaoRps {

    /**
     * Creates a new IdentificacaoRps per call with the same xpath, so its nested values are read
     * from the same document.
     */
    override fun invoke(): Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Rps.IdentificacaoRps {
        return Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Rps.IdentificacaoRps(
            xpath
        )
    }
}
