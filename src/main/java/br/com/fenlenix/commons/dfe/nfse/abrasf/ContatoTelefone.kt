/*
 * Supplies the Telefone text under Contato of any PrestadorServico element in the document, as a
 * nullable string.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class ContatoTelefone(private val xpath: XPath) : () -> String? {
    override operator fun invoke(): String? {
        return xpath.getValue("//PrestadorServico/Contato/Telefone")
    }
}
