package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Returns the OutrasInformacoes free text of InfNfse, evaluated freshly through XPath per call.
 */
internal class InfNfseOutrasInformacoesProvider(private val xpath: XPath) : () -> String? {
  override fun invoke(): String? {
    return xpath.getValue("//InfNfse/OutrasInformacoes")
  }
}
