package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Cnpj cnpj.
 *
 * @param xpath xpath
 * @constructor constrói um novo cnpj
 */
internal class IntermediarioCpfCnpjCnpj(private val xpath: XPath) : () -> String? {
    /**
     * Cpf and Cnpj are separate paths; this reads only Cnpj, possibly null.
     */
    override fun invoke(): String? = xpath.getValue(
        "//Intermediario/IdentificacaoIntermediario/CpfCnpj/Cnpj"
    )
}
