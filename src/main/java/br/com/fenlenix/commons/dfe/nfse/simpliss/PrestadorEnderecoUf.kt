/*
 * Returns the Uf of the Prestador's Endereco, separate from the OrgaoGerador Uf.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class PrestadorEnderecoUf(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Prestador/Endereco/Uf")
    }
}
