/*
 * Supplies the intermediary's CpfCnpj node as a no-argument function by passing its XPath to the
 * nested CpfCnpj type.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class IdentificacaoIntermediarioCpfCnpj(
    private val xpath: XPath
) : () -> Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Intermediario.IdentificacaoIntermediario.CpfCnpj {

    override fun invoke(): Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Intermediario.IdentificacaoIntermediario.CpfCnpj {
        // Each call builds a new object, and nothing is cached.
        return Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Intermediario.IdentificacaoIntermediario.CpfCnpj(
            xpath
        )
    }
}
