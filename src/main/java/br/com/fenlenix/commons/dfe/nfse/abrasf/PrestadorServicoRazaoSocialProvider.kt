package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Returns the provider's RazaoSocial text, matched at any depth under PrestadorServico by XPath.
 */
internal class PrestadorServicoRazaoSocialProvider(private val xpath: XPath) : () -> String? {
  override fun invoke(): String? {
    return xpath.getValue("//PrestadorServico/RazaoSocial")
  }
}
