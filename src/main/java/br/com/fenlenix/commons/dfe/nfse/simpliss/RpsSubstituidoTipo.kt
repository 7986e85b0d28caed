/*
 * Reads RpsSubstituido/Tipo through xpath as a nullable String, with no conversion.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class RpsSubstituidoTipo(internal val xpath: XPath) : () -> String? by {
    xpath.getValue("//RpsSubstituido/Tipo")
}
