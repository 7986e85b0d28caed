/*
 * Returns the Competencia value under InfDeclaracaoPrestacaoServico; the leading // searches the
 * whole document, not one subtree.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class InfDeclaracaoPrestacaoServicoCompetencia(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//InfDeclaracaoPrestacaoServico/Competencia")
    }
}
