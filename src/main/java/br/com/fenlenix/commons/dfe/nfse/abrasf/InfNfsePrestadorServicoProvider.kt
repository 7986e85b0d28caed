package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Builds a new PrestadorServico object on every call, sharing this XPath so its nested lookups
 * read one document.
 */
internal class InfNfsePrestadorServicoProvider(private val xpath: XPath) :
    () -> Nfse.InfNfse.PrestadorServico {
  override fun invoke(): Nfse.InfNfse.PrestadorServico {
    return Nfse.InfNfse.PrestadorServico(xpath)
  }
}
