/*
 * Invoking this reads //TomadorServico/IdentificacaoTomador/InscricaoMunicipal through the wrapped
 * XPath and returns the value as a nullable String, without converting it.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

private class TomadorServicoInscricaoMunicipal(private val xpath: XPath) : () -> String? {

    override fun invoke(): String? = with(xpath) {

        this.getValue("//TomadorServico/IdentificacaoTomador/InscricaoMunicipal")
    }

}
