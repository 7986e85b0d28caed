/*
 * Wraps the same XPath in a new Valores on each call, so the service amounts come from this
 * document.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.dfe.nfse.simpliss.Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Servico.Valores
import br.com.fenlenix.commons.xpath.XPath

internal class ServicoValores(private val xpath: XPath) : () -> Valores {

    override fun invoke(): Valores {
        return Valores(this.xpath)
    }

}
