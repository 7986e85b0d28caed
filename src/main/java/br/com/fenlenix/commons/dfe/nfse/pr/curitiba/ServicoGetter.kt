/*
 * Each invocation builds a new Servico object from the shared XPath this getter holds.
 */
package br.com.fenlenix.commons.dfe.nfse.pr.curitiba

import br.com.fenlenix.commons.xpath.XPath

internal class ServicoGetter(private val xpath: XPath) : () -> Nfse.InfNfse.Servico {

    override operator fun invoke() = Nfse.InfNfse.Servico(xpath)
}
