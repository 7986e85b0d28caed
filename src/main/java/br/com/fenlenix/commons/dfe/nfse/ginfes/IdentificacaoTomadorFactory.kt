/*
 * Each call builds a fresh IdentificacaoTomador over the held XPath; the class is private, so only
 * code in this file can use it.
 */
package br.com.fenlenix.commons.dfe.nfse.ginfes

import br.com.fenlenix.commons.xpath.XPath

private class IdentificacaoTomadorFactory(
    private val xpath: XPath
) : () -> Nfse.TomadorServico.IdentificacaoTomador {

    override fun invoke() = Nfse.TomadorServico.IdentificacaoTomador(
        xpath
    )

}
