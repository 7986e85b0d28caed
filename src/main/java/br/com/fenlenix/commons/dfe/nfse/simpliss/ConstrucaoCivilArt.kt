/*
 * Reads ConstrucaoCivil/Art through xpath, rerunning the query on every invocation.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class ConstrucaoCivilArt(internal val xpath: XPath) : () -> String? by {
    xpath.getValue("//ConstrucaoCivil/Art")
}
