/*
 * Builds a fresh Endereco around the shared XPath on every invoke, so the address fields come from
 * this document.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.dfe.nfse.simpliss.Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Tomador.Endereco
import br.com.fenlenix.commons.xpath.XPath

internal class TomadorEndereco(private val xpath: XPath) : () -> Endereco {

    override fun invoke(): Endereco {
        return Endereco(this.xpath)
    }

}
