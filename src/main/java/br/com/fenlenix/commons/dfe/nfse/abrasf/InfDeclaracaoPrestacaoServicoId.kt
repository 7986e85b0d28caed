/*
 * Supplies the Id attribute of an InfDeclaracaoPrestacaoServico element, selected with the @Id
 * step rather than a child element.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class InfDeclaracaoPrestacaoServicoId(private val xpath: XPath) : () -> String? {
    override operator fun invoke(): String? {
        return xpath.getValue("//InfDeclaracaoPrestacaoServico/@Id")
    }
}
