/*
 * Supplies the provider's CpfCnpj node as a no-argument function by passing its XPath to the
 * nested Prestador CpfCnpj type.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class PrestadorCpfCnpj(
    private val xpath: XPath
) : () -> Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Prestador.CpfCnpj {

    override fun invoke(): Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Prestador.CpfCnpj {
        // Each call builds a new object.
        return Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Prestador.CpfCnpj(
            xpath
        )
    }
}
