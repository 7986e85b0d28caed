/*
 * Each invocation builds a new IdentificacaoRps object from the shared XPath, so repeated calls
 * give separate instances.
 */
package br.com.fenlenix.commons.dfe.nfse.pr.curitiba

import br.com.fenlenix.commons.xpath.XPath

internal class IdentificacaoRpsGetter(private val xpath: XPath) : () -> Nfse.InfNfse.IdentificacaoRps {

    override operator fun invoke() = Nfse.InfNfse.IdentificacaoRps(xpath)
}
