/*
 * Reads Prestador/CpfCnpj/Cnpj through xpath on each invocation, as a nullable String.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class PrestadorCpfCnpjCnpj(internal val xpath: XPath) : () -> String? by {
    xpath.getValue("//Prestador/CpfCnpj/Cnpj")
}
