/*
 * Returns Numero from the Prestador's Endereco as a String?, with no numeric parsing here.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class PrestadorEnderecoNumero(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Prestador/Endereco/Numero")
    }
}
