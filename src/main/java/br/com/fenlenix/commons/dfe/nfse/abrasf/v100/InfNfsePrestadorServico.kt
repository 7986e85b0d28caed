/*
 * Builds a new Nfse.InfNfse.PrestadorServico over the same XPath each time it is invoked.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf.v100

import br.com.fenlenix.commons.xpath.XPath

internal class InfNfsePrestadorServico(private val xpath: XPath) : () -> Nfse.InfNfse.PrestadorServico {
    override fun invoke() = Nfse.InfNfse.PrestadorServico(xpath)
}
