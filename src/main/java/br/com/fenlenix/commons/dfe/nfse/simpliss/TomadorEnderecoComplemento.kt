/*
 * Reads the Complemento under Tomador/Endereco, matched at any depth of the document, as a
 * nullable string.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorEnderecoComplemento(private val xpath: XPath) : () -> String? {

    override fun invoke(): String? {
        return this.xpath.getValue("//Tomador/Endereco/Complemento")
    }

}
