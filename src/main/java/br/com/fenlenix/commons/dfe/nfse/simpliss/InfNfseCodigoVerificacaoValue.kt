/*
 * Each call asks the wrapped XPath for the text at //InfNfse/CodigoVerificacao, an element matched
 * at any depth.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

private class InfNfseCodigoVerificacaoValue(private val xpath: XPath) : () -> String? {
	override fun invoke(): String? {
		return xpath.getValue("//InfNfse/CodigoVerificacao")
	}

}
