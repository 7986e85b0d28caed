/*
 * Acts as a no-argument function that builds a new Tomador on every call, passing along the same
 * XPath it was constructed with, so no instance is kept between calls.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class InfDeclaracaoPrestacaoServicoTomador(private val xpath: XPath) :
    () -> Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Tomador {
    override operator fun invoke(): Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Tomador {
        return Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Tomador(xpath)
    }
}
