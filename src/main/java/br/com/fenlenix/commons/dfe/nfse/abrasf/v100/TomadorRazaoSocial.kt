/*
 * Looks up //InfNfse/TomadorServico/RazaoSocial through the XPath on each call, returning a
 * nullable string.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf.v100

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorRazaoSocial(private val xpath: XPath) : () -> String? {
    override fun invoke() = xpath.getValue("//InfNfse/TomadorServico/RazaoSocial")
}
