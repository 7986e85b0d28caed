/*
 * Returns RazaoSocial directly under a Tomador element found anywhere in the document.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorRazaoSocial(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Tomador/RazaoSocial")
    }
}
