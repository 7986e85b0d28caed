/*
 * Acts as a no-argument function that builds a new InfDeclaracaoPrestacaoServico on every call,
 * handing it the same XPath it was constructed with, so no instance is kept between calls.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class DeclaracaoPrestacaoServicoInfDeclaracaoPrestacaoServico(private val xpath: XPath) :
    () -> Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico {
    override operator fun invoke(): Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico {
        return Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico(xpath)
    }
}
