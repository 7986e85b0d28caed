/*
 * Each call asks the wrapped XPath for the text at //IdentificacaoPrestador/CpfCnpj/Cpf, the CPF
 * sibling of Cnpj.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

private class CpfCnpjCpfValue(private val xpath: XPath) : () -> String? {
	override fun invoke(): String? {
		return xpath.getValue("//IdentificacaoPrestador/CpfCnpj/Cpf")
	}

}
