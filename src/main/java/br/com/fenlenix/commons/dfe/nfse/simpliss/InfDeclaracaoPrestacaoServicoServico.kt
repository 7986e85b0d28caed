/*
 * Supplies the Servico part of the declaration; each invoke constructs a new Servico over the held
 * XPath rather than reusing one.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class InfDeclaracaoPrestacaoServicoServico(private val xpath: XPath) : () -> Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Servico {
    override fun invoke(): Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Servico {
        return Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Servico(xpath)
    }
}
