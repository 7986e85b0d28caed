/*
 * Returns CodigoPais from the Prestador's Endereco as a nullable string, without conversion.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class PrestadorEnderecoCodigoPais(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Prestador/Endereco/CodigoPais")
    }
}
