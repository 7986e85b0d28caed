/*
 * Each call reads ValorCredito under any InfNfse element, found at any depth in the document.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf.v100

import br.com.fenlenix.commons.xpath.XPath

internal class NfseInfNfseValorCreditoInitializer(
    private val xpath: XPath
) : () -> String? {

    override fun invoke(): String? = xpath.getValue("//InfNfse/ValorCredito")
}
