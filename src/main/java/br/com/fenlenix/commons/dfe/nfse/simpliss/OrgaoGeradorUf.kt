/*
 * Returns the Uf of the OrgaoGerador under InfNfse as a nullable string.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class OrgaoGeradorUf(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//InfNfse/OrgaoGerador/Uf")
    }
}
