/*
 * Returns the Id attribute, not a child element, of an InfDeclaracaoPrestacaoServico element
 * anywhere in the document.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class InfDeclaracaoPrestacaoServicoId(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//InfDeclaracaoPrestacaoServico/@Id")
    }
}
