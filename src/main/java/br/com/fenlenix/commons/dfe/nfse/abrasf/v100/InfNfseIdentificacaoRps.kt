/*
 * Builds a new Nfse.InfNfse.IdentificacaoRps over the same XPath each time it is invoked.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf.v100

import br.com.fenlenix.commons.xpath.XPath

internal class InfNfseIdentificacaoRps(private val xpath: XPath) : () -> Nfse.InfNfse.IdentificacaoRps {
    override fun invoke() = Nfse.InfNfse.IdentificacaoRps(xpath)
}
