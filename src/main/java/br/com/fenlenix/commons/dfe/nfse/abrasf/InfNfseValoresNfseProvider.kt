package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Creates a fresh ValoresNfse object per invocation, passing the shared XPath for its Aliquota,
 * BaseCalculo and similar lookups.
 */
internal class InfNfseValoresNfseProvider(private val xpath: XPath) :
    () -> Nfse.InfNfse.ValoresNfse {
  override fun invoke(): Nfse.InfNfse.ValoresNfse {
    return Nfse.InfNfse.ValoresNfse(xpath)
  }
}
