/*
 * Invoking this reads //InfNfse/DataEmissaoRps through the wrapped XPath and returns the raw value
 * as a nullable String.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

private class InfNfseDataEmissaoRps(private val xpath: XPath) : () -> String? {

    override fun invoke(): String? = with(xpath) {

        this.getValue("//InfNfse/DataEmissaoRps")
    }

}
