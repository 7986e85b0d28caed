/*
 * Reads IdentificacaoRps/Numero via xpath; the leading // lets it match an IdentificacaoRps at any
 * depth.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class RpsIdentificacaoRpsNumero(internal val xpath: XPath) : () -> String? by {
    xpath.getValue("//IdentificacaoRps/Numero")
}
