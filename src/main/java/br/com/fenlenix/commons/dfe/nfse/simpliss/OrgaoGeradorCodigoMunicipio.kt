/*
 * Returns CodigoMunicipio of the OrgaoGerador within InfNfse, distinct from the Prestador address
 * code read by PrestadorEnderecoCodigoMunicipio.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class OrgaoGeradorCodigoMunicipio(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//InfNfse/OrgaoGerador/CodigoMunicipio")
    }
}
