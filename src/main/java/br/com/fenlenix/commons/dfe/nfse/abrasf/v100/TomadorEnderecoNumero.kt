/*
 * Looks up //InfNfse/TomadorServico/Endereco/Numero through the XPath on each call, with no
 * caching.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf.v100

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorEnderecoNumero(private val xpath: XPath) : () -> String? {
    override fun invoke() = xpath.getValue("//InfNfse/TomadorServico/Endereco/Numero")
}
