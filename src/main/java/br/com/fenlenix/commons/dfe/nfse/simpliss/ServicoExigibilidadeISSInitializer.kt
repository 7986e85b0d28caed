/*
 * On each call, looks up //Servico/ExigibilidadeISS through the XPath; result is nullable.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class ServicoExigibilidadeISSInitializer(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? = xpath.getValue("//Servico/ExigibilidadeISS")
}
