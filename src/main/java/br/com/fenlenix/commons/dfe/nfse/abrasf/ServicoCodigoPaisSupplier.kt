/*
 * Supplies the service country code by evaluating //Servico/CodigoPais on each call, with no
 * caching.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class ServicoCodigoPaisSupplier(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Servico/CodigoPais")
    }
}
