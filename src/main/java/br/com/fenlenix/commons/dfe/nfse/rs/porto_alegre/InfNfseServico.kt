/*
 * Invoking this passes the wrapped XPath straight to the Nfse.InfNfse.Servico constructor, so a
 * new instance is built on each call from the same document.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

private class InfNfseServico(private val xpath: XPath) : () -> Nfse.InfNfse.Servico {

    override fun invoke(): Nfse.InfNfse.Servico = with(xpath) {

        Nfse.InfNfse.Servico(xpath)
    }

}
