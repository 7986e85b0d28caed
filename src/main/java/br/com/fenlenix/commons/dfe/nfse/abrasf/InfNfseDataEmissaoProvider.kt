package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Returns the DataEmissao value as raw text, with no date parsing or validation here.
 */
internal class InfNfseDataEmissaoProvider(private val xpath: XPath) : () -> String? {
  override fun invoke(): String? {
    return xpath.getValue("//InfNfse/DataEmissao")
  }
}
