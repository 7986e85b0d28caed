/*
 * Supplies the Endereco element nested inside the provider's Endereco element, as a nullable
 * string.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class EnderecoEndereco(private val xpath: XPath) : () -> String? {
    override operator fun invoke(): String? {
        return xpath.getValue("//PrestadorServico/Endereco/Endereco")
    }
}
