/*
 * Supplies the service CNAE code by evaluating //Servico/CodigoCnae on each call, with no caching.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class ServicoCodigoCnaeSupplier(private val xpath: XPath
) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Servico/CodigoCnae")
    }
}
