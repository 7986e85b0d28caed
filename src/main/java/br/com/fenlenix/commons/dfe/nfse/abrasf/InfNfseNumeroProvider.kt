package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Returns the InfNfse Numero as text, leaving any numeric conversion to the caller.
 */
internal class InfNfseNumeroProvider(private val xpath: XPath) : () -> String? {
  override fun invoke(): String? {
    return xpath.getValue("//InfNfse/Numero")
  }
}
