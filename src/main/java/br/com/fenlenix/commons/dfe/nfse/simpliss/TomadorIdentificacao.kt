/*
 * Wraps the shared XPath in a new IdentificacaoTomador on every call, so the identification fields
 * it exposes read from this same parsed document.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.dfe.nfse.simpliss.Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Tomador.IdentificacaoTomador
import br.com.fenlenix.commons.xpath.XPath

internal class TomadorIdentificacao(private val xpath: XPath) : () -> IdentificacaoTomador {

    override fun invoke(): IdentificacaoTomador {
        return IdentificacaoTomador(this.xpath)
    }

}
