/*
 * Returns the Cpf text, a sibling of Cnpj under TomadorServico/IdentificacaoTomador/CpfCnpj, as a
 * nullable string, matched at any depth.
 */
package br.com.fenlenix.commons.dfe.nfse.ginfes

import br.com.fenlenix.commons.xpath.XPath

private class CpfXPathLookup(
    private val xpath: XPath
) : () -> String? {

    override fun invoke() = xpath.getValue("//TomadorServico/IdentificacaoTomador/CpfCnpj/Cpf")

}
