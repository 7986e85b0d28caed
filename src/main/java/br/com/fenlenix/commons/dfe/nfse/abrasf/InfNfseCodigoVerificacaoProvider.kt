package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Returns the CodigoVerificacao text of InfNfse, re-querying the XPath on every call.
 */
internal class InfNfseCodigoVerificacaoProvider(private val xpath: XPath) : () -> String? {
  override fun invoke(): String? =
      xpath.getValue("//InfNfse/CodigoVerificacao")
}
