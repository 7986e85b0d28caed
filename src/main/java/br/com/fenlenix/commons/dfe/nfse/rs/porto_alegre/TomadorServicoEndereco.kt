/*
 * Invoking this passes the wrapped XPath straight to the Nfse.InfNfse.TomadorServico.Endereco
 * constructor, so each call builds a new instance from the same document, with nothing cached.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

private class TomadorServicoEndereco(private val xpath: XPath) :
    () -> Nfse.InfNfse.TomadorServico.Endereco {

    override fun invoke(): Nfse.InfNfse.TomadorServico.Endereco = with(xpath) {

        Nfse.InfNfse.TomadorServico.Endereco(xpath)
    }

}
