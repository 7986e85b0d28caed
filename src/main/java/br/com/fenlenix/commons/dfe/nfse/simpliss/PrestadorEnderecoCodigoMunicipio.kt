/*
 * Returns CodigoMunicipio from the Prestador's Endereco, not the OrgaoGerador code read under
 * InfNfse.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class PrestadorEnderecoCodigoMunicipio(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Prestador/Endereco/CodigoMunicipio")
    }
}
