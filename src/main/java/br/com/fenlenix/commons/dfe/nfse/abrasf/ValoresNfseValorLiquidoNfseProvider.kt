package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Returns ValorLiquidoNfse of ValoresNfse as text, leaving numeric conversion to the caller.
 */
internal class ValoresNfseValorLiquidoNfseProvider(private val xpath: XPath) : () -> String? {
  override fun invoke(): String? =
      xpath.getValue("//ValoresNfse/ValorLiquidoNfse")
}
