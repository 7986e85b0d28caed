/*
 * Reads the Cpf under CpfCnpj of any IdentificacaoTomador node; the path starts at
 * IdentificacaoTomador, not TomadorServico.
 */
package br.com.fenlenix.commons.dfe.nfse.pr.curitiba

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorServicoIdentificacaoTomadorCpfCnpjCpfGetter(private val xpath: XPath) : () -> String? {

    override operator fun invoke() = xpath.getValue("//IdentificacaoTomador/CpfCnpj/Cpf")
}
