/*
 * Builds a new RpsSubstituido from the same XPath on every call, so the nested type reads its own
 * fields from the document rather than from this supplier.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class RpsSubstituidoSupplier(private val xpath: XPath
) : () -> Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Rps.RpsSubstituido {
    override fun invoke(): Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Rps.RpsSubstituido {
        return Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Rps.RpsSubstituido(xpath)
    }
}
