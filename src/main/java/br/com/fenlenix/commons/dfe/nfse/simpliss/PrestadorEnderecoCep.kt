/*
 * Returns the Cep under Prestador/Endereco as a String?, with no formatting or validation applied
 * here.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class PrestadorEnderecoCep(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Prestador/Endereco/Cep")
    }
}
