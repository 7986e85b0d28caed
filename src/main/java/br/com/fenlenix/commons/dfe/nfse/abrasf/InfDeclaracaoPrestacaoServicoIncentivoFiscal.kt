/*
 * Supplies the IncentivoFiscal text of an InfDeclaracaoPrestacaoServico element, returned as a
 * nullable string without conversion.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class InfDeclaracaoPrestacaoServicoIncentivoFiscal(private val xpath: XPath) : () -> String? {
    override operator fun invoke(): String? {
        return xpath.getValue("//InfDeclaracaoPrestacaoServico/IncentivoFiscal")
    }
}
