/*
 * Each call builds a new Nfse.InfNfse.DeclaracaoPrestacaoServico from the wrapped XPath, so every
 * invocation returns a separate object over one shared document.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

private class InfNfseDeclaracaoPrestacaoServico(private val xpath: XPath) :
		() -> Nfse.InfNfse.DeclaracaoPrestacaoServico {

	override fun invoke(): Nfse.InfNfse.DeclaracaoPrestacaoServico {
		return Nfse.InfNfse.DeclaracaoPrestacaoServico(xpath)
	}

}
