/*
 * Invoking this passes the wrapped XPath straight to the Nfse.InfNfse.IdentificacaoRps
 * constructor, so a new instance is built on each call.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

private class InfNfseIdentificacaoRps(private val xpath: XPath) :
    () -> Nfse.InfNfse.IdentificacaoRps {

    override fun invoke(): Nfse.InfNfse.IdentificacaoRps = with(xpath) {

        Nfse.InfNfse.IdentificacaoRps(xpath)
    }

}
