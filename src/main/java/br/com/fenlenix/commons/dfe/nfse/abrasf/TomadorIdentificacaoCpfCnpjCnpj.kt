/*
 * Looks up //Tomador/IdentificacaoTomador/CpfCnpj/Cnpj on each call, returning a nullable string
 * independent of the Cpf lookup.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorIdentificacaoCpfCnpjCnpj(private val xpath: XPath) : () -> String? {

    override fun invoke(): String? =
        xpath.getValue("//Tomador/IdentificacaoTomador/CpfCnpj/Cnpj")

}
