package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Returns the NfseSubstituida text of InfNfse as a nullable string, queried on each call.
 */
internal class InfNfseNfseSubstituidaProvider(private val xpath: XPath) : () -> String? {
  override fun invoke(): String? {
    return xpath.getValue("//InfNfse/NfseSubstituida")
  }
}
