/*
 * Reads the RegimeEspecialTributacao text under any InfNfse element, as a nullable string, each
 * time it is invoked.
 */
package br.com.fenlenix.commons.dfe.nfse.pr.curitiba

import br.com.fenlenix.commons.xpath.XPath

internal class RegimeEspecialTributacaoGetter(private val xpath: XPath) : () -> String? {

    override operator fun invoke() = xpath.getValue("//InfNfse/RegimeEspecialTributacao")
}
