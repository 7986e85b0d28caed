/*
 * Reads RpsSubstituido/Serie through xpath as a nullable String on each call.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class RpsSubstituidoSerie(internal val xpath: XPath) : () -> String? by {
    xpath.getValue("//RpsSubstituido/Serie")
}
