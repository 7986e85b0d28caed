/*
 * Supplies the CodigoMunicipio under OrgaoGerador of any InfNfse element, a different path from
 * the provider address code read by EnderecoCodigoMunicipio.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class OrgaoGeradorCodigoMunicipio(private val xpath: XPath) : () -> String? {
    override operator fun invoke(): String? {
        return xpath.getValue("//InfNfse/OrgaoGerador/CodigoMunicipio")
    }
}
