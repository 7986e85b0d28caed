/*
 * Supplies the RazaoSocial text of a Tomador element found at any depth in the document, as a
 * nullable string.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorRazaoSocial(private val xpath: XPath) : () -> String? {
    override operator fun invoke(): String? {
        return xpath.getValue("//Tomador/RazaoSocial")
    }
}
