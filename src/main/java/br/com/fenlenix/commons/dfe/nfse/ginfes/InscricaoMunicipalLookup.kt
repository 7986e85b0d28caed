/*
 * Returns InscricaoMunicipal from TomadorServico/IdentificacaoTomador as a nullable string; the //
 * prefix lets TomadorServico appear at any depth.
 */
package br.com.fenlenix.commons.dfe.nfse.ginfes

import br.com.fenlenix.commons.xpath.XPath

private class InscricaoMunicipalLookup(
    private val xpath: XPath
) : () -> String? {

    override fun invoke() = xpath.getValue("//TomadorServico/IdentificacaoTomador/InscricaoMunicipal")

}
