/*
 * Returns the Endereco element nested inside the Prestador's Endereco element, hence the repeated
 * name in the path.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class PrestadorEnderecoEndereco(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Prestador/Endereco/Endereco")
    }
}
