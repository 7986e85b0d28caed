/*
 * Invoking this reads //InfNfse/Numero through the wrapped XPath and returns it as a nullable
 * String, not as a number.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

private class InfNfseNumero(private val xpath: XPath) : () -> String? {

    override fun invoke(): String? = with(xpath) {

        this.getValue("//InfNfse/Numero")
    }

}
