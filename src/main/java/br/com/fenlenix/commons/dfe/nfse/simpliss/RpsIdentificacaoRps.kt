/*
 * Wraps xpath in a new IdentificacaoRps model on each invocation, exposing the Rps identification
 * as a nested object.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.dfe.nfse.simpliss.Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Rps.IdentificacaoRps
import br.com.fenlenix.commons.xpath.XPath

internal class RpsIdentificacaoRps(internal val xpath: XPath) : () -> IdentificacaoRps by {
    IdentificacaoRps(xpath)
}
