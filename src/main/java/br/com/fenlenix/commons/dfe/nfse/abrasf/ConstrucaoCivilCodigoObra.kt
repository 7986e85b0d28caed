package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Código obra código obra.
 *
 * @param xpath o xpath
 * @constructor constrói um novo código da obra
 */
internal class ConstrucaoCivilCodigoObra(private val xpath: XPath) : () -> String? {
    /**
     * Returns the CodigoObra text under ConstrucaoCivil; the result is nullable.
     */
    override fun invoke(): String? = xpath.getValue("//ConstrucaoCivil/CodigoObra")
}
