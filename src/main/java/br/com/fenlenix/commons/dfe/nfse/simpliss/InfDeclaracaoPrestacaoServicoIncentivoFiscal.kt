/*
 * Returns the IncentivoFiscal text under InfDeclaracaoPrestacaoServico as an unparsed nullable
 * string; callers interpret its value themselves.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class InfDeclaracaoPrestacaoServicoIncentivoFiscal(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//InfDeclaracaoPrestacaoServico/IncentivoFiscal")
    }
}
