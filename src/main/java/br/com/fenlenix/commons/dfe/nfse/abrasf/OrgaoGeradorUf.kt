/*
 * Supplies the Uf text under OrgaoGerador of any InfNfse element in the document, as a nullable
 * string.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class OrgaoGeradorUf(private val xpath: XPath) : () -> String? {
    override operator fun invoke(): String? {
        return xpath.getValue("//InfNfse/OrgaoGerador/Uf")
    }
}
