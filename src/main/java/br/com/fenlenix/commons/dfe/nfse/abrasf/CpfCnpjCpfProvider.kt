/*
 * Reads the provider's CPF text through the shared XPath, matching the element path at any depth.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class CpfCnpjCpfProvider(private val xpath: XPath) : () -> String? {
  override fun invoke(): String? {
    return xpath.getValue("//IdentificacaoPrestador/CpfCnpj/Cpf")
  }
}
