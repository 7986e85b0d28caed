/*
 * Each call asks the wrapped XPath for the ValorIss text under ValoresNfse and returns it unparsed
 * as a String.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

private class ValoresNfseValorIssValue(private val xpath: XPath) : () -> String? {
	override fun invoke(): String? {
		return xpath.getValue("//ValoresNfse/ValorIss")
	}

}
