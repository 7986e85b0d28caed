/*
 * Reads the Competencia text beneath any InfNfse element in the document, possibly null, per
 * invocation.
 */
package br.com.fenlenix.commons.dfe.nfse.pr.curitiba

import br.com.fenlenix.commons.xpath.XPath

internal class CompetenciaGetter(private val xpath: XPath) : () -> String? {

    override operator fun invoke() = xpath.getValue("//InfNfse/Competencia")
}
