/*
 * Returns the Email under Prestador/Contato; the // lets a Prestador element match at any depth.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class PrestadorContatoEmail(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Prestador/Contato/Email")
    }
}
