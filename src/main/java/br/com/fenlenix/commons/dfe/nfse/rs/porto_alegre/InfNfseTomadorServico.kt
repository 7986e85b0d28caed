/*
 * Invoking this passes the wrapped XPath straight to the Nfse.InfNfse.TomadorServico constructor,
 * so each call builds a new instance from the same document.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

private class InfNfseTomadorServico(private val xpath: XPath) :
    () -> Nfse.InfNfse.TomadorServico {

    override fun invoke(): Nfse.InfNfse.TomadorServico = with(xpath) {

        Nfse.InfNfse.TomadorServico(xpath)
    }

}
