/*
 * Acts as a no-argument function that builds a new TomadorServico from the held XPath each call.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf.v100

import br.com.fenlenix.commons.xpath.XPath

internal class NfseInfNfseTomadorServicoInitializer(
    private val xpath: XPath
) : () -> Nfse.InfNfse.TomadorServico {

    override fun invoke(): Nfse.InfNfse.TomadorServico = Nfse.InfNfse.TomadorServico(xpath)
}
