/*
 * Returns the Bairro text of the Prestador's Endereco, located by a document-wide // search.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class PrestadorEnderecoBairro(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Prestador/Endereco/Bairro")
    }
}
