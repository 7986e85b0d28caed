/*
 * Returns the Cnpj text under TomadorServico/IdentificacaoTomador/CpfCnpj as a nullable string;
 * the // prefix matches TomadorServico at any depth.
 */
package br.com.fenlenix.commons.dfe.nfse.ginfes

import br.com.fenlenix.commons.xpath.XPath

private class CnpjXPathLookup(
    private val xpath: XPath
) : () -> String? {

    override fun invoke() = xpath.getValue("//TomadorServico/IdentificacaoTomador/CpfCnpj/Cnpj")

}
