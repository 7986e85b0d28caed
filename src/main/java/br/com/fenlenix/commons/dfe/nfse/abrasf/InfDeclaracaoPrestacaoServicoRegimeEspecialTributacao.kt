/*
 * Supplies the RegimeEspecialTributacao text of an InfDeclaracaoPrestacaoServico element, returned
 * as a nullable string without mapping it to another type.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class InfDeclaracaoPrestacaoServicoRegimeEspecialTributacao(private val xpath: XPath) : () -> String? {
    override operator fun invoke(): String? {
        return xpath.getValue("//InfDeclaracaoPrestacaoServico/RegimeEspecialTributacao")
    }
}
