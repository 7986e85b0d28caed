/*
 * Reads the OutrasInformacoes text under any InfNfse element as a nullable string on every call.
 */
package br.com.fenlenix.commons.dfe.nfse.pr.curitiba

import br.com.fenlenix.commons.xpath.XPath

internal class OutrasInformacoesGetter(private val xpath: XPath) : () -> String? {

    override operator fun invoke() = xpath.getValue("//InfNfse/OutrasInformacoes")
}
