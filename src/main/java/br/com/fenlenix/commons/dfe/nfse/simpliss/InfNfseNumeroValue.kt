/*
 * Each call asks the wrapped XPath for the Numero text under InfNfse and returns it unparsed as a
 * String.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

private class InfNfseNumeroValue(private val xpath: XPath) : () -> String? {
	override fun invoke(): String? {
		return xpath.getValue("//InfNfse/Numero")
	}

}
