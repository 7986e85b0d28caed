package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Cpf cpf.
 *
 * @param xpath xpath
 * @constructor constrói um novo cpf
 */
internal class IntermediarioCpfCnpjCpf(private val xpath: XPath) : () -> String? {
    /**
     * Reads only the Cpf branch; the Cnpj sibling has its own reader.
     */
    override fun invoke(): String? = xpath.getValue(
        "//Intermediario/IdentificacaoIntermediario/CpfCnpj/Cpf"
    )
}
