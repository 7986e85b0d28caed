package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Creates a new OrgaoGerador object bound to the same XPath each time it is invoked, without
 * caching.
 */
internal class InfNfseOrgaoGeradorProvider(private val xpath: XPath) :
    () -> Nfse.InfNfse.OrgaoGerador {
  override fun invoke(): Nfse.InfNfse.OrgaoGerador {
    return Nfse.InfNfse.OrgaoGerador(xpath)
  }
}
