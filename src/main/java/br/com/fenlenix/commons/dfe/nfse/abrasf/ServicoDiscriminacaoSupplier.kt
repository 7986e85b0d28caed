/*
 * Supplies the service description text by evaluating //Servico/Discriminacao on each call, with
 * no caching.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class ServicoDiscriminacaoSupplier(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Servico/Discriminacao")
    }
}
