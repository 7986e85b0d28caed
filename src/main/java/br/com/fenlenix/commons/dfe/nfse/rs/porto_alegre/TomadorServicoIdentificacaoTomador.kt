/*
 * Invoking this passes the wrapped XPath straight to the
 * Nfse.InfNfse.TomadorServico.IdentificacaoTomador constructor, so each call builds a new
 * instance; the with block adds no other work.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

private class TomadorServicoIdentificacaoTomador(private val xpath: XPath) :
    () -> Nfse.InfNfse.TomadorServico.IdentificacaoTomador {

    override fun invoke(): Nfse.InfNfse.TomadorServico.IdentificacaoTomador = with(xpath) {

        Nfse.InfNfse.TomadorServico.IdentificacaoTomador(xpath)
    }

}
