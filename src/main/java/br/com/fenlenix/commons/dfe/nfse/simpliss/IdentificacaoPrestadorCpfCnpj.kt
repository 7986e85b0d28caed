/*
 * Each call builds a new Nfse.InfNfse.Prestador.IdentificacaoPrestador.CpfCnpj from the same
 * XPath, so every invocation returns a separate object over one shared document.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

private class IdentificacaoPrestadorCpfCnpj(private val xpath: XPath) :
		() -> Nfse.InfNfse.Prestador.IdentificacaoPrestador.CpfCnpj {

	override fun invoke(): Nfse.InfNfse.Prestador.IdentificacaoPrestador.CpfCnpj {
		return Nfse.InfNfse.Prestador.IdentificacaoPrestador.CpfCnpj(xpath)
	}

}
