/*
 * Supplies the conditional discount as raw text by evaluating
 * //Servico/Valores/DescontoCondicionado, leaving parsing to the caller.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class ServicoValoresDescontoCondicionadoSupplier(
    private val xpath: XPath
) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Servico/Valores/DescontoCondicionado")
    }
}
