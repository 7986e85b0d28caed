/*
 * Invoking this reads //InfNfse/RegimeEspecialTributacao through the wrapped XPath and returns it
 * as a nullable String, not as a code.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

private class InfNfseRegimeEspecialTributacao(private val xpath: XPath) : () -> String? {

    override fun invoke(): String? = with(xpath) {

        this.getValue("//InfNfse/RegimeEspecialTributacao")
    }

}
