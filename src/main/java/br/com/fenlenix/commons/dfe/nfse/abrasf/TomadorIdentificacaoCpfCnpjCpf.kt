/*
 * Looks up //Tomador/IdentificacaoTomador/CpfCnpj/Cpf on each call, returning a nullable string
 * independent of the Cnpj lookup.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorIdentificacaoCpfCnpjCpf(private val xpath: XPath) : () -> String? {

    override fun invoke(): String? =
        xpath.getValue("//Tomador/IdentificacaoTomador/CpfCnpj/Cpf")

}
