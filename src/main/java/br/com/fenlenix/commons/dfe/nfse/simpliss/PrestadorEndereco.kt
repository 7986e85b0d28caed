/*
 * Each call builds a new Nfse.InfNfse.Prestador.Endereco from the wrapped XPath, so every
 * invocation returns a separate object.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

private class PrestadorEndereco(private val xpath: XPath) :
		() -> Nfse.InfNfse.Prestador.Endereco {

	override fun invoke(): Nfse.InfNfse.Prestador.Endereco {
		return Nfse.InfNfse.Prestador.Endereco(xpath)
	}

}
