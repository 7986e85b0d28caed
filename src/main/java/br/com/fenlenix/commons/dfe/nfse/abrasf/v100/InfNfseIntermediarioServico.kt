/*
 * Builds a new Nfse.InfNfse.IntermediarioServico over the same XPath each time it is invoked, with
 * no caching.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf.v100

import br.com.fenlenix.commons.xpath.XPath

internal class InfNfseIntermediarioServico(private val xpath: XPath) : () -> Nfse.InfNfse.IntermediarioServico {
    override fun invoke() = Nfse.InfNfse.IntermediarioServico(xpath)
}
