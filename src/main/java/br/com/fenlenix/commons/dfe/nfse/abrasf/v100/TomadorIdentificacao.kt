/*
 * Builds a new Nfse.InfNfse.TomadorServico.IdentificacaoTomador over the same XPath each time it
 * is invoked, with no caching.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf.v100

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorIdentificacao(private val xpath: XPath) : () -> Nfse.InfNfse.TomadorServico.IdentificacaoTomador {
    override fun invoke() = Nfse.InfNfse.TomadorServico.IdentificacaoTomador(xpath)
}
