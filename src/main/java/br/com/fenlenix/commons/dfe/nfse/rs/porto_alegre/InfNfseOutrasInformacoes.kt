/*
 * Invoking this reads //InfNfse/OutrasInformacoes through the wrapped XPath and returns the
 * free-text value as a nullable String, without converting it.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

private class InfNfseOutrasInformacoes(private val xpath: XPath) : () -> String? {

    override fun invoke(): String? = with(xpath) {

        this.getValue("//InfNfse/OutrasInformacoes")
    }

}
