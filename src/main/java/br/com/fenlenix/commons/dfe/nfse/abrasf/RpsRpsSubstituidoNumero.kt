package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Número número.
 *
 * @param xpath xpath
 * @constructor constrói um novo número
 */
internal class RpsRpsSubstituidoNumero(private val xpath: XPath) : () -> String? {
    /**
     * Numero directly under RpsSubstituido, not under IdentificacaoRps.
     */
    override fun invoke(): String? = xpath.getValue("//RpsSubstituido/Numero")
}
