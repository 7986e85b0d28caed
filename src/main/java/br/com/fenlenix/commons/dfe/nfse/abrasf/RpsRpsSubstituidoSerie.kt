package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Serie série.
 *
 * @param xpath xpath
 * @constructor constrói uma nova série
 */
internal class RpsRpsSubstituidoSerie(private val xpath: XPath) : () -> String? {
    /**
     * Serie of the substituted RPS; the result is nullable.
     */
    override fun invoke(): String? = xpath.getValue("//RpsSubstituido/Serie")
}
