/*
 * Invoking this reads the Id attribute of the InfNfse element, at //InfNfse/@Id, and returns it as
 * a nullable String.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

private class InfNfseId(private val xpath: XPath) : () -> String? {

    override fun invoke(): String? = with(xpath) {

        this.getValue("//InfNfse/@Id")
    }

}
