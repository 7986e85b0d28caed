/*
 * Every invocation hands the shared XPath to the RpsSubstituido constructor and returns that new
 * object, so it yields a nested node rather than one string.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class RpsSubstituidoInitializer(private val xpath: XPath) :
    () -> Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Rps.RpsSubstituido {
    override fun invoke(): Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Rps.RpsSubstituido {
        return Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Rps.RpsSubstituido(
            xpath
        )
    }
}
