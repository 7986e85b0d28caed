/*
 * Supplies the Prestador part of the declaration; each invoke constructs a new Prestador over the
 * held XPath rather than returning a stored instance.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class InfDeclaracaoPrestacaoServicoPrestador(private val xpath: XPath) : () -> Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Prestador {
    override fun invoke(): Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Prestador {
        return Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Prestador(xpath)
    }
}
