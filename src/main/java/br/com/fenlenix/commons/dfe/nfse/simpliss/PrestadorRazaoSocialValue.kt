/*
 * Each call asks the wrapped XPath for the RazaoSocial text under any Prestador element and
 * returns it as a String.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

private class PrestadorRazaoSocialValue(private val xpath: XPath) : () -> String? {
	override fun invoke(): String? {
		return xpath.getValue("//Prestador/RazaoSocial")
	}

}
