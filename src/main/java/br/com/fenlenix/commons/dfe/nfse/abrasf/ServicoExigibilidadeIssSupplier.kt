/*
 * Supplies the ISS exigibility value by evaluating //Servico/ExigibilidadeISS on each call, with
 * no caching.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class ServicoExigibilidadeIssSupplier(private val xpath: XPath
) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Servico/ExigibilidadeISS")
    }
}
