package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Builds a new Endereco object from the shared XPath each time; its fields, such as Uf, are read
 * through that XPath.
 */
internal class PrestadorServicoEnderecoProvider(private val xpath: XPath) :
    () -> Nfse.InfNfse.PrestadorServico.Endereco {
  override fun invoke(): Nfse.InfNfse.PrestadorServico.Endereco {
    return Nfse.InfNfse.PrestadorServico.Endereco(xpath)
  }
}
