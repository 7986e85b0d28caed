/*
 * Exposes the Tomador Endereco view as a function that takes no arguments and is backed by the
 * shared XPath.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorEndereco(private val xpath: XPath) : () -> Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Tomador.Endereco {

    /**
     * Each call builds a new Endereco from the same XPath, so nothing is cached.
     */
    override fun invoke(): Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Tomador.Endereco =
        Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Tomador.Endereco(xpath)

}
