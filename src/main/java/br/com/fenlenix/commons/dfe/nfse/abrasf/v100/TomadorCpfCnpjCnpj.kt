/*
 * Looks up the Cnpj node under TomadorServico/IdentificacaoTomador/CpfCnpj of InfNfse through the
 * XPath on each call.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf.v100

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorCpfCnpjCnpj(private val xpath: XPath) : () -> String? {
    override fun invoke() = xpath.getValue("//InfNfse/TomadorServico/IdentificacaoTomador/CpfCnpj/Cnpj")
}
