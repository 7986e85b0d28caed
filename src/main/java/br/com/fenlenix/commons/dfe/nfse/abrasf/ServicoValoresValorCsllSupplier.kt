/*
 * Supplies the CSLL amount as raw text by evaluating //Servico/Valores/ValorCsll, leaving parsing
 * to the caller.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class ServicoValoresValorCsllSupplier(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Servico/Valores/ValorCsll")
    }
}
