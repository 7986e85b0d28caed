/*
 * Each call builds a fresh IdentificacaoTomador.CpfCnpj from the held XPath; the class is private,
 * so only code in this file can use it.
 */
package br.com.fenlenix.commons.dfe.nfse.ginfes

import br.com.fenlenix.commons.xpath.XPath

private class CpfCnpjFactory(
    private val xpath: XPath
) : () -> Nfse.TomadorServico.IdentificacaoTomador.CpfCnpj {

    override fun invoke() = Nfse.TomadorServico.IdentificacaoTomador.CpfCnpj(
        xpath
    )

}
