/*
 * Each invocation builds a new PrestadorServico object from the shared XPath, so repeated calls
 * give separate instances.
 */
package br.com.fenlenix.commons.dfe.nfse.pr.curitiba

import br.com.fenlenix.commons.xpath.XPath

internal class PrestadorServicoGetter(private val xpath: XPath) : () -> Nfse.InfNfse.PrestadorServico {

    override operator fun invoke() = Nfse.InfNfse.PrestadorServico(xpath)
}
