/*
 * Reads InscricaoMunicipal beneath IdentificacaoIntermediario through xpath, running the query
 * again on every invocation.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class IntermediarioIdentificacaoInscricaoMunicipal(internal val xpath: XPath) : () -> String? by {
    xpath.getValue("//Intermediario/IdentificacaoIntermediario/InscricaoMunicipal")
}
