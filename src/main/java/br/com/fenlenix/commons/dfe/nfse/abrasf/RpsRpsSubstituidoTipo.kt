package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Tipo tipo.
 *
 * @param xpath xpath
 * @constructor constrói um novo tipo
 */
internal class RpsRpsSubstituidoTipo(private val xpath: XPath) : () -> String? {
    /**
     * Tipo of the substituted RPS, read directly under RpsSubstituido.
     */
    override fun invoke(): String? = xpath.getValue("//RpsSubstituido/Tipo")
}
