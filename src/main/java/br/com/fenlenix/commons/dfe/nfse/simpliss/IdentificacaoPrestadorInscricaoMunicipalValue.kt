/*
 * Each call asks the wrapped XPath for the text at //IdentificacaoPrestador/InscricaoMunicipal, an
 * element matched at any depth.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

private class IdentificacaoPrestadorInscricaoMunicipalValue(private val xpath: XPath) : () -> String? {
	override fun invoke(): String? {
		return xpath.getValue("//IdentificacaoPrestador/InscricaoMunicipal")
	}

}
