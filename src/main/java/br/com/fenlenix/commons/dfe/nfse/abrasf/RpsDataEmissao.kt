package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Data emissão data emissão.
 *
 * @param xpath xpath
 * @constructor constrói uma nova data de emissão
 */
internal class RpsDataEmissao(private val xpath: XPath) : () -> String? {
    /**
     * DataEmissao is returned as raw text; no date parsing happens here.
     */
    override fun invoke(): String? = xpath.getValue("//Rps/DataEmissao")
}
