/*
 * Returns Rps/DataEmissao as text from xpath; no date parsing happens here.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class RpsDataEmissao(internal val xpath: XPath) : () -> String? by {
    xpath.getValue("//Rps/DataEmissao")
}
