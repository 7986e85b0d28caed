/*
 * Returns RegimeEspecialTributacao under InfDeclaracaoPrestacaoServico as an unparsed nullable
 * string, searching from the document root via //.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class InfDeclaracaoPrestacaoServicoRegimeEspecialTributacao(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//InfDeclaracaoPrestacaoServico/RegimeEspecialTributacao")
    }
}
