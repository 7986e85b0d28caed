/*
 * Queries the Cpf under the Intermediario's CpfCnpj through xpath, yielding a nullable String on
 * each call.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class IntermediarioCpfCnpjCpf(internal val xpath: XPath) : () -> String? by {
    xpath.getValue("//Intermediario/IdentificacaoIntermediario/CpfCnpj/Cpf")
}
