/*
 * Builds a new Nfse.InfNfse.TomadorServico.Contato over the same XPath on every call.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf.v100

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorContato(private val xpath: XPath) : () -> Nfse.InfNfse.TomadorServico.Contato {
    override fun invoke() = Nfse.InfNfse.TomadorServico.Contato(xpath)
}
