/*
 * Supplies the deductions amount as raw text by evaluating //Servico/Valores/ValorDeducoes,
 * leaving parsing to the caller.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class ServicoValoresValorDeducoesSupplier(private val xpath: XPath
) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Servico/Valores/ValorDeducoes")
    }
}
