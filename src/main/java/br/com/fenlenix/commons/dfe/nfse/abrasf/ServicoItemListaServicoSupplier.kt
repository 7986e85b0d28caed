/*
 * Supplies the service list item by evaluating //Servico/ItemListaServico on each call, with no
 * caching.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class ServicoItemListaServicoSupplier(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Servico/ItemListaServico")
    }
}
