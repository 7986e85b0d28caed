/*
 * Builds the Intermediario's CpfCnpj model over the same xpath on each call; it is a distinct type
 * from the Prestador's CpfCnpj despite the shared name.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.dfe.nfse.simpliss.Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Intermediario.IdentificacaoIntermediario.CpfCnpj
import br.com.fenlenix.commons.xpath.XPath

internal class IntermediarioIdentificacaoCpfCnpj(internal val xpath: XPath) : () -> CpfCnpj by {
    CpfCnpj(xpath)
}
