/*
 * Each call builds a new Nfse.InfNfse.ValoresNfse from the wrapped XPath, so every invocation
 * returns a separate object.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

private class InfNfseValoresNfse(private val xpath: XPath) :
		() -> Nfse.InfNfse.ValoresNfse {

	override fun invoke(): Nfse.InfNfse.ValoresNfse {
		return Nfse.InfNfse.ValoresNfse(xpath)
	}

}
