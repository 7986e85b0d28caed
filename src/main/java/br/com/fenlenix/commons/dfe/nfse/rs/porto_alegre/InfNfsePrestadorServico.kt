/*
 * Invoking this passes the wrapped XPath straight to the Nfse.InfNfse.PrestadorServico
 * constructor, so each call builds a new instance from the same document.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

private class InfNfsePrestadorServico(private val xpath: XPath) :
    () -> Nfse.InfNfse.PrestadorServico {

    override fun invoke(): Nfse.InfNfse.PrestadorServico = with(xpath) {

        Nfse.InfNfse.PrestadorServico(xpath)
    }

}
