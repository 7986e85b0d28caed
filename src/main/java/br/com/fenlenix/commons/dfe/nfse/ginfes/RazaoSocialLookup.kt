/*
 * Returns the text of RazaoSocial, a direct child of TomadorServico, as a nullable string; the //
 * prefix finds TomadorServico anywhere.
 */
package br.com.fenlenix.commons.dfe.nfse.ginfes

import br.com.fenlenix.commons.xpath.XPath

private class RazaoSocialLookup(
    private val xpath: XPath
) : () -> String? {

    override fun invoke() = xpath.getValue("//TomadorServico/RazaoSocial")

}
