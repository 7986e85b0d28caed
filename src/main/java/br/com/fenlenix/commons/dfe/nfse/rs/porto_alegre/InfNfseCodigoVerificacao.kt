/*
 * Invoking this reads the value at //InfNfse/CodigoVerificacao through the wrapped XPath and
 * returns it as a nullable String.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

private class InfNfseCodigoVerificacao(private val xpath: XPath) : () -> String? {

    override fun invoke(): String? = with(xpath) {

        this.getValue("//InfNfse/CodigoVerificacao")
    }

}
