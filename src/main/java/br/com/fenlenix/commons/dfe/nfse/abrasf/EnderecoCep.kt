/*
 * Supplies the Cep text under Endereco of any PrestadorServico element, as a nullable string.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class EnderecoCep(private val xpath: XPath) : () -> String? {
    override operator fun invoke(): String? {
        return xpath.getValue("//PrestadorServico/Endereco/Cep")
    }
}
