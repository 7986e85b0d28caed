/*
 * Each call asks the wrapped XPath for the ValorLiquidoNfse text under ValoresNfse and returns it
 * unparsed as a String, not a number.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

private class ValoresNfseValorLiquidoNfseValue(private val xpath: XPath) : () -> String? {
	override fun invoke(): String? {
		return xpath.getValue("//ValoresNfse/ValorLiquidoNfse")
	}

}
