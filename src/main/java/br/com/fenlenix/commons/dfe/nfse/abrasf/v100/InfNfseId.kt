/*
 * Reads the Id attribute of InfNfse through the XPath on each call.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf.v100

import br.com.fenlenix.commons.xpath.XPath

internal class InfNfseId(private val xpath: XPath) : () -> String? {
    override fun invoke() = xpath.getValue("//InfNfse/@Id")
}
