package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Cpf cpf.
 *
 * @param xpath xpath
 * @constructor constrói um novo cpf
 */
internal class PrestadorCpfCnpjCpf(private val xpath: XPath) : () -> String? {
    /**
     * Reads the Prestador's Cpf; Cnpj is read by a separate class.
     */
    override fun invoke(): String? = xpath.getValue("//Prestador/CpfCnpj/Cpf")
}
