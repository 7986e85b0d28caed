/*
 * Looks up //Servico/NumeroProcesso anywhere in the document on each call, returning a nullable
 * string.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class ServicoNumeroProcesso(private val xpath: XPath) : () -> String? {

    override fun invoke(): String? =
        xpath.getValue("//Servico/NumeroProcesso")

}
