package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Builds a fresh CpfCnpj object on every call, handing it the same XPath so the CNPJ and CPF
 * lookups read one document.
 */
internal class IdentificacaoPrestadorCpfCnpjProvider(private val xpath: XPath) :
    () -> Nfse.InfNfse.PrestadorServico.IdentificacaoPrestador.CpfCnpj {
  override fun invoke(): Nfse.InfNfse.PrestadorServico.IdentificacaoPrestador.CpfCnpj {
    return Nfse.InfNfse.PrestadorServico.IdentificacaoPrestador.CpfCnpj(xpath)
  }
}
