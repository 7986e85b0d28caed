package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Returns ValorIss of ValoresNfse as unparsed text, queried through XPath on each invocation.
 */
internal class ValoresNfseValorIssProvider(private val xpath: XPath) : () -> String? {
  override fun invoke(): String? = xpath.getValue("//ValoresNfse/ValorIss")
}
