/*
 * Supplies the service municipality code by evaluating //Servico/CodigoMunicipio on each call,
 * with no caching.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class ServicoCodigoMunicipioSupplier(private val xpath: XPath
) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Servico/CodigoMunicipio")
    }
}
