package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Builds a new IdentificacaoPrestador object per call, sharing this XPath so its CpfCnpj and
 * InscricaoMunicipal lookups target the same document.
 */
internal class PrestadorServicoIdentificacaoPrestadorProvider(private val xpath: XPath) :
    () -> Nfse.InfNfse.PrestadorServico.IdentificacaoPrestador {
  override fun invoke(): Nfse.InfNfse.PrestadorServico.IdentificacaoPrestador {
    return Nfse.InfNfse.PrestadorServico.IdentificacaoPrestador(xpath)
  }
}
