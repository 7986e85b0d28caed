/*
 * Acts as a no-argument function that builds a new ConstrucaoCivil on every call, passing along
 * the same XPath it was constructed with, so no instance is kept between calls.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class InfDeclaracaoPrestacaoServicoConstrucaoCivil(private val xpath: XPath) :
    () -> Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.ConstrucaoCivil {
    override operator fun invoke(): Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.ConstrucaoCivil {
        return Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.ConstrucaoCivil(xpath)
    }
}
