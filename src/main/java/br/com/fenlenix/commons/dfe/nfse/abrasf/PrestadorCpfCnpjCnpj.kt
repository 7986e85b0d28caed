package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Cnpj cnpj.
 *
 * @param xpath xpath
 * @constructor constrói um novo cnpj
 */
internal class PrestadorCpfCnpjCnpj(private val xpath: XPath) : () -> String? {
    /**
     * Matches any Prestador at any depth; reads the Cnpj text, possibly null.
     */
    override fun invoke(): String? = xpath.getValue("//Prestador/CpfCnpj/Cnpj")
}
