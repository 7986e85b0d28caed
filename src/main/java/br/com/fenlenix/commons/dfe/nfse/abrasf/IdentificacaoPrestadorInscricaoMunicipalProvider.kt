package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Returns the provider's InscricaoMunicipal text, re-running the XPath query each time it is
 * invoked.
 */
internal class IdentificacaoPrestadorInscricaoMunicipalProvider(private val xpath: XPath) :
    () -> String? {
  override fun invoke(): String? {
    return xpath.getValue("//IdentificacaoPrestador/InscricaoMunicipal")
  }
}
