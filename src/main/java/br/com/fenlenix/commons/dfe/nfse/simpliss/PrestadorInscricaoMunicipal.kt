/*
 * Queries Prestador/InscricaoMunicipal from xpath each time it is called, yielding a nullable
 * String.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class PrestadorInscricaoMunicipal(internal val xpath: XPath) : () -> String? by {
    xpath.getValue("//Prestador/InscricaoMunicipal")
}
