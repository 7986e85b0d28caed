/*
 * Reads the Tipo text under an IdentificacaoRps element at any depth as a nullable string.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class RpsIdentificacaoRpsTipo(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? = xpath.getValue("//IdentificacaoRps/Tipo")
}
