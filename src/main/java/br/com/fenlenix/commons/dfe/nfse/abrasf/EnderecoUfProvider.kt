/*
 * Returns the state text under PrestadorServico/Endereco, evaluated anew on each invocation.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class EnderecoUfProvider(private val xpath: XPath) : () -> String? {
  override fun invoke(): String? = xpath.getValue("//PrestadorServico/Endereco/Uf")
}
