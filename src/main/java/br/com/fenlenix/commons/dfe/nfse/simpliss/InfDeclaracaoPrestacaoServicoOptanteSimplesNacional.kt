/*
 * Returns OptanteSimplesNacional from InfDeclaracaoPrestacaoServico as raw text; no conversion to
 * a boolean or code is done here.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class InfDeclaracaoPrestacaoServicoOptanteSimplesNacional(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//InfDeclaracaoPrestacaoServico/OptanteSimplesNacional")
    }
}
