/*
 * Invoking this passes the wrapped XPath straight to the
 * Nfse.InfNfse.TomadorServico.IdentificacaoTomador.CpfCnpj constructor, building a new instance on
 * each call; the with(xpath) scope adds nothing, because the argument is named explicitly.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

private class TomadorServicoIdentificacaoTomadorCpfCnpj(private val xpath: XPath) :
    () -> Nfse.InfNfse.TomadorServico.IdentificacaoTomador.CpfCnpj {

    override fun invoke(): Nfse.InfNfse.TomadorServico.IdentificacaoTomador.CpfCnpj = with(xpath) {

        Nfse.InfNfse.TomadorServico.IdentificacaoTomador.CpfCnpj(xpath)
    }

}
