/*
 * Each call builds a new Nfse.InfNfse.Prestador from the wrapped XPath, so every invocation
 * returns a separate object.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

private class InfNfsePrestador(private val xpath: XPath) :
		() -> Nfse.InfNfse.Prestador {

	override fun invoke(): Nfse.InfNfse.Prestador {
		return Nfse.InfNfse.Prestador(xpath)
	}

}
