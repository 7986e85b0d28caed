/*
 * Each call asks the wrapped XPath for the Aliquota text under ValoresNfse and returns it unparsed
 * as a String.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

private class ValoresNfseAliquotaValue(private val xpath: XPath) : () -> String? {
	override fun invoke(): String? {
		return xpath.getValue("//ValoresNfse/Aliquota")
	}

}
