/*
 * Exposes the Tomador IdentificacaoTomador view as a function that takes no arguments and is
 * backed by the shared XPath.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorIdentificacao(private val xpath: XPath) : () -> Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Tomador.IdentificacaoTomador {

    /**
     * Each call builds a new IdentificacaoTomador from the same XPath, so repeated calls never
     * share an instance.
     */
    override fun invoke(): Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Tomador.IdentificacaoTomador =
        Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Tomador.IdentificacaoTomador(xpath)

}
