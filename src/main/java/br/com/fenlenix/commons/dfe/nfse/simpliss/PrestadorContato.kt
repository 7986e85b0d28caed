/*
 * Each call builds a new Nfse.InfNfse.Prestador.Contato from the wrapped XPath, so every
 * invocation returns a separate object.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

private class PrestadorContato(private val xpath: XPath) :
		() -> Nfse.InfNfse.Prestador.Contato {

	override fun invoke(): Nfse.InfNfse.Prestador.Contato {
		return Nfse.InfNfse.Prestador.Contato(xpath)
	}

}
