/*
 * Builds a new Nfse.InfNfse.TomadorServico.Endereco over the same XPath on every call.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf.v100

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorEndereco(private val xpath: XPath) : () -> Nfse.InfNfse.TomadorServico.Endereco {
    override fun invoke() = Nfse.InfNfse.TomadorServico.Endereco(xpath)
}
