package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Returns the Aliquota of ValoresNfse as raw text, with no numeric parsing here.
 */
internal class ValoresNfseAliquotaProvider(private val xpath: XPath) : () -> String? {
  override fun invoke(): String? = xpath.getValue("//ValoresNfse/Aliquota")
}
