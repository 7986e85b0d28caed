/*
 * Builds a new Contato on every call and hands it the same XPath it was given, so nothing is
 * cached.
 */
package br.com.fenlenix.commons.dfe.nfse.ginfes

import br.com.fenlenix.commons.xpath.XPath

private class ContatoFactory(
    private val xpath: XPath
) : () -> Nfse.TomadorServico.Contato {

    override fun invoke() = Nfse.TomadorServico.Contato(
        xpath
    )

}
