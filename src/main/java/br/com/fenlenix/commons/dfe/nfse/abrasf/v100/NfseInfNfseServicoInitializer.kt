/*
 * Builds a fresh Servico from the held XPath on every call, as a no-argument function.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf.v100

import br.com.fenlenix.commons.xpath.XPath

internal class NfseInfNfseServicoInitializer(
    private val xpath: XPath
) : () -> Nfse.InfNfse.Servico {

    override fun invoke(): Nfse.InfNfse.Servico = Nfse.InfNfse.Servico(xpath)
}
