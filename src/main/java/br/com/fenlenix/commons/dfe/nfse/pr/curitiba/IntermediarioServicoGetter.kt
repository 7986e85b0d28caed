/*
 * Each invocation builds a new IntermediarioServico object from the shared XPath, so repeated
 * calls give separate instances.
 */
package br.com.fenlenix.commons.dfe.nfse.pr.curitiba

import br.com.fenlenix.commons.xpath.XPath

internal class IntermediarioServicoGetter(private val xpath: XPath) :
    () -> Nfse.InfNfse.IntermediarioServico {

    override operator fun invoke() = Nfse.InfNfse.IntermediarioServico(xpath)
}
