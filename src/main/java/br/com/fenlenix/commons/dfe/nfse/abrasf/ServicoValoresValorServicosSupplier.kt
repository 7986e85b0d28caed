/*
 * Supplies the services amount as raw text by evaluating //Servico/Valores/ValorServicos, leaving
 * any numeric parsing to the caller.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class ServicoValoresValorServicosSupplier(private val xpath: XPath
) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Servico/Valores/ValorServicos")
    }
}
