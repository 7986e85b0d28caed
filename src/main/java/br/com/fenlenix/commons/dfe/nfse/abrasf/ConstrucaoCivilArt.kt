package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * ART art.
 *
 * @param xpath xpath
 * @constructor constrói uma nova ART
 */
internal class ConstrucaoCivilArt(private val xpath: XPath) : () -> String? {
    /**
     * Leading "//" matches ConstrucaoCivil at any depth in the document.
     */
    override fun invoke(): String? = xpath.getValue("//ConstrucaoCivil/Art")
}
