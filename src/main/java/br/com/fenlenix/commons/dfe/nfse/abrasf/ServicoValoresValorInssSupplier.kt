/*
 * Supplies the INSS amount as raw text by evaluating //Servico/Valores/ValorInss, leaving parsing
 * to the caller.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class ServicoValoresValorInssSupplier(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Servico/Valores/ValorInss")
    }
}
