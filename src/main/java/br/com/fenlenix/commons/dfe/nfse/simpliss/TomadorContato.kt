/*
 * Wraps the same XPath in a new Contato on each call, so the contact fields come from this
 * document.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.dfe.nfse.simpliss.Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Tomador.Contato
import br.com.fenlenix.commons.xpath.XPath

internal class TomadorContato(private val xpath: XPath) : () -> Contato {

    override fun invoke(): Contato {
        return Contato(this.xpath)
    }

}
