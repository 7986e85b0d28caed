/*
 * Returns the Intermediario's Cnpj text from xpath; the leading // lets the path match at any
 * depth.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class IntermediarioCpfCnpjCnpj(internal val xpath: XPath) : () -> String? by {
    xpath.getValue("//Intermediario/IdentificacaoIntermediario/CpfCnpj/Cnpj")
}
