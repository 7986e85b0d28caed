package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Constructs a new DeclaracaoPrestacaoServico from the shared XPath per invocation; callers that
 * keep the result avoid repeated construction.
 */
internal class InfNfseDeclaracaoPrestacaoServicoProvider(private val xpath: XPath) :
    () -> Nfse.InfNfse.DeclaracaoPrestacaoServico {
  override fun invoke(): Nfse.InfNfse.DeclaracaoPrestacaoServico {
    return Nfse.InfNfse.DeclaracaoPrestacaoServico(xpath)
  }
}
