package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Reads the Id attribute, not a child element, of InfNfse via XPath.
 */
internal class InfNfseIdProvider(private val xpath: XPath) : () -> String? {
  override fun invoke(): String? = xpath.getValue("//InfNfse/@Id")
}
