/*
 * Supplies the ISS-withheld flag by evaluating //Servico/IssRetido on each call, with no caching.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class ServicoIssRetidoSupplier(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Servico/IssRetido")
    }
}
