/*
 * Invoking this reads //InfNfse/IncentivadorCultural through the wrapped XPath and returns the
 * value as a nullable String, without converting it.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

private class InfNfseIncentivadorCultural(private val xpath: XPath) : () -> String? {

    override fun invoke(): String? = with(xpath) {

        this.getValue("//InfNfse/IncentivadorCultural")
    }

}
