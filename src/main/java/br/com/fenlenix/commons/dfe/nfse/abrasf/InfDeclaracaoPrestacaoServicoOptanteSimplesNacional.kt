/*
 * Supplies the OptanteSimplesNacional text of an InfDeclaracaoPrestacaoServico element, returned
 * as a nullable string without converting it to a boolean.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class InfDeclaracaoPrestacaoServicoOptanteSimplesNacional(private val xpath: XPath) : () -> String? {
    override operator fun invoke(): String? {
        return xpath.getValue("//InfDeclaracaoPrestacaoServico/OptanteSimplesNacional")
    }
}
