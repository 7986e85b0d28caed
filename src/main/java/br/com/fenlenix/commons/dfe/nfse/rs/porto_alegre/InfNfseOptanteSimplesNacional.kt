/*
 * Invoking this reads //InfNfse/OptanteSimplesNacional through the wrapped XPath and returns it as
 * a nullable String rather than a Boolean.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

private class InfNfseOptanteSimplesNacional(private val xpath: XPath) : () -> String? {

    override fun invoke(): String? = with(xpath) {

        this.getValue("//InfNfse/OptanteSimplesNacional")
    }

}
