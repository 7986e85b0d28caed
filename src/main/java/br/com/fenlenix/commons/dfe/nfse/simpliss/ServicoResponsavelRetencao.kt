/*
 * Reads the ResponsavelRetencao text of a Servico element found at any depth, as a nullable
 * string.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class ServicoResponsavelRetencao(private val xpath: XPath) : () -> String? {

    override fun invoke(): String? {
        return this.xpath.getValue("//Servico/ResponsavelRetencao")
    }

}
