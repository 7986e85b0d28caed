/*
 * Reads the DataEmissaoRps text under any InfNfse element as a nullable string on every call.
 */
package br.com.fenlenix.commons.dfe.nfse.pr.curitiba

import br.com.fenlenix.commons.xpath.XPath

internal class DataEmissaoRpsGetter(private val xpath: XPath) : () -> String? {

    override operator fun invoke() = xpath.getValue("//InfNfse/DataEmissaoRps")
}
