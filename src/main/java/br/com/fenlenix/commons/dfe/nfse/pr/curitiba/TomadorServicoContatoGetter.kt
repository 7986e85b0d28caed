/*
 * Each invocation builds a new TomadorServico Contato object from the shared XPath, so repeated
 * calls give separate instances.
 */
package br.com.fenlenix.commons.dfe.nfse.pr.curitiba

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorServicoContatoGetter(private val xpath: XPath) : () -> Nfse.InfNfse.TomadorServico.Contato {

    override operator fun invoke() = Nfse.InfNfse.TomadorServico.Contato(xpath)
}
