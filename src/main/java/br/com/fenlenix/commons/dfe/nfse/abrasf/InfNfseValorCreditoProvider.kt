package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Returns ValorCredito as unparsed text; numeric conversion is left to whoever consumes it.
 */
internal class InfNfseValorCreditoProvider(private val xpath: XPath) : () -> String? {
  override fun invoke(): String? {
    return xpath.getValue("//InfNfse/ValorCredito")
  }
}
