/*
 * Reads IdentificacaoRps/Serie through xpath, querying again on every invocation.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class RpsIdentificacaoRpsSerie(internal val xpath: XPath) : () -> String? by {
    xpath.getValue("//IdentificacaoRps/Serie")
}
