package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Returns BaseCalculo of ValoresNfse as raw text, re-evaluated through XPath per call.
 */
internal class ValoresNfseBaseCalculoProvider(private val xpath: XPath) : () -> String? {
  override fun invoke(): String? = xpath.getValue("//ValoresNfse/BaseCalculo")
}
