package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Builds a new Contato object from the shared XPath each time, so repeated invocations return
 * distinct instances over the same document.
 */
internal class PrestadorServicoContatoProvider(private val xpath: XPath) :
    () -> Nfse.InfNfse.PrestadorServico.Contato {
  override fun invoke(): Nfse.InfNfse.PrestadorServico.Contato {
    return Nfse.InfNfse.PrestadorServico.Contato(xpath)
  }
}
