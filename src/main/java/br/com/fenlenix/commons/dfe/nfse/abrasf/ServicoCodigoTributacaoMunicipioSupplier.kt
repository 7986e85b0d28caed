/*
 * Supplies the municipal taxation code by evaluating //Servico/CodigoTributacaoMunicipio on each
 * call, with no caching.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class ServicoCodigoTributacaoMunicipioSupplier(
    private val xpath: XPath
) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Servico/CodigoTributacaoMunicipio")
    }
}
