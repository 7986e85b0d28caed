/*
 * Each call builds a new Nfse.InfNfse.Prestador.IdentificacaoPrestador from the wrapped XPath, so
 * every invocation returns a separate object over the one shared document.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

private class PrestadorIdentificacao(private val xpath: XPath) :
		() -> Nfse.InfNfse.Prestador.IdentificacaoPrestador {

	override fun invoke(): Nfse.InfNfse.Prestador.IdentificacaoPrestador {
		return Nfse.InfNfse.Prestador.IdentificacaoPrestador(xpath)
	}

}
