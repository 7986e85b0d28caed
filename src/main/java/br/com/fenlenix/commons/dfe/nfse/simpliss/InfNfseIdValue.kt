/*
 * Each call asks the wrapped XPath for the Id attribute, not a child element, of InfNfse.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

private class InfNfseIdValue(private val xpath: XPath) : () -> String? {
	override fun invoke(): String? {
		return xpath.getValue("//InfNfse/@Id")
	}

}
