/*
 * Exposes the Tomador Contato view as a function that takes no arguments and is backed by the
 * shared XPath.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorContato(private val xpath: XPath) : () -> Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Tomador.Contato {

    /**
     * Each call builds a new Contato from the same XPath, so nothing is cached.
     */
    override fun invoke(): Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Tomador.Contato =
        Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Tomador.Contato(xpath)

}
