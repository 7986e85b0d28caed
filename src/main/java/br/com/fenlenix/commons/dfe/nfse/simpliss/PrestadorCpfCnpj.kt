/*
 * Produces a new Prestador CpfCnpj model bound to xpath on each invocation; the imported type is
 * the Prestador's, not the Intermediario's.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.dfe.nfse.simpliss.Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Prestador.CpfCnpj
import br.com.fenlenix.commons.xpath.XPath

internal class PrestadorCpfCnpj(internal val xpath: XPath) : () -> CpfCnpj by {
    CpfCnpj(xpath)
}
