/*
 * Supplies the Competencia text of an InfDeclaracaoPrestacaoServico element found anywhere in the
 * document, as a nullable string.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class InfDeclaracaoPrestacaoServicoCompetencia(private val xpath: XPath) : () -> String? {
    override operator fun invoke(): String? {
        return xpath.getValue("//InfDeclaracaoPrestacaoServico/Competencia")
    }
}
