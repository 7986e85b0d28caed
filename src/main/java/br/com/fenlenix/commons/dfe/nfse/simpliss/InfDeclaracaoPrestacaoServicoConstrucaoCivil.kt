/*
 * Supplies the ConstrucaoCivil part of the declaration as a no-argument function; every invoke
 * constructs a new ConstrucaoCivil over the shared XPath, so nothing is cached between calls.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class InfDeclaracaoPrestacaoServicoConstrucaoCivil(private val xpath: XPath) : () -> Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.ConstrucaoCivil {
    override fun invoke(): Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.ConstrucaoCivil {
        return Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.ConstrucaoCivil(xpath)
    }
}
