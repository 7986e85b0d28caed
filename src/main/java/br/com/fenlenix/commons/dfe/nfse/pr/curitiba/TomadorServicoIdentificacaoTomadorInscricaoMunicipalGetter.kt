/*
 * Reads InscricaoMunicipal from the IdentificacaoTomador child of any TomadorServico node, as a
 * nullable string, on each invocation.
 */
package br.com.fenlenix.commons.dfe.nfse.pr.curitiba

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorServicoIdentificacaoTomadorInscricaoMunicipalGetter(private val xpath: XPath) : () -> String? {

    override operator fun invoke() = xpath.getValue("//TomadorServico/IdentificacaoTomador/InscricaoMunicipal")
}
