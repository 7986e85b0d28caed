/*
 * Queries Intermediario/RazaoSocial via xpath whenever invoked and returns a nullable String.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class IntermediarioRazaoSocial(internal val xpath: XPath) : () -> String? by {
    xpath.getValue("//Intermediario/RazaoSocial")
}
