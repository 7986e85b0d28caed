/*
 * Looks up //Tomador/Endereco/Endereco, the element nested inside the Endereco of the same name,
 * and returns a nullable string.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorEnderecoEndereco(private val xpath: XPath) : () -> String? {

    override fun invoke(): String? =
        xpath.getValue("//Tomador/Endereco/Endereco")

}
