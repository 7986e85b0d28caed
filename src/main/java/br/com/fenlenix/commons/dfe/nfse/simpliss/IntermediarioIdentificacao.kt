/*
 * Wraps the shared xpath in a new IdentificacaoIntermediario on each invocation, so callers get
 * the nested model rather than text.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.dfe.nfse.simpliss.Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Intermediario.IdentificacaoIntermediario
import br.com.fenlenix.commons.xpath.XPath

internal class IntermediarioIdentificacao(internal val xpath: XPath) : () -> IdentificacaoIntermediario by {
    IdentificacaoIntermediario(xpath)
}
