/*
 * Builds a new Nfse.InfNfse.TomadorServico.IdentificacaoTomador.CpfCnpj over the same XPath each
 * time it is invoked, so nothing is cached.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf.v100

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorIdentificacaoCpfCnpj(private val xpath: XPath) : () -> Nfse.InfNfse.TomadorServico.IdentificacaoTomador.CpfCnpj {
    override fun invoke() = Nfse.InfNfse.TomadorServico.IdentificacaoTomador.CpfCnpj(xpath)
}
