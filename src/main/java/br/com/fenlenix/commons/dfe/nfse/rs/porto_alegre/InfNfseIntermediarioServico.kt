/*
 * Invoking this passes the wrapped XPath straight to the Nfse.InfNfse.IntermediarioServico
 * constructor, so each call builds a new instance from the same document.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

private class InfNfseIntermediarioServico(private val xpath: XPath) :
    () -> Nfse.InfNfse.IntermediarioServico {

    override fun invoke(): Nfse.InfNfse.IntermediarioServico = with(xpath) {

        Nfse.InfNfse.IntermediarioServico(xpath)
    }

}
