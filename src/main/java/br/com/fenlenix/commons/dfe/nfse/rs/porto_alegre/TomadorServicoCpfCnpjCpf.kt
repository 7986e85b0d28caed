/*
 * Invoking this reads //IdentificacaoTomador/CpfCnpj/Cpf, which matches an IdentificacaoTomador
 * element anywhere in the document, and returns the value as a nullable String.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

private class TomadorServicoCpfCnpjCpf(private val xpath: XPath) : () -> String? {

    override fun invoke(): String? = with(xpath) {

        this.getValue("//IdentificacaoTomador/CpfCnpj/Cpf")
    }

}
