package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Id id.
 *
 * @param xpath xpath
 * @constructor constrói um novo id
 */
internal class RpsId(private val xpath: XPath) : () -> String? {
    override fun invoke(): String? = xpath.getValue("//Rps/@Id")
}
