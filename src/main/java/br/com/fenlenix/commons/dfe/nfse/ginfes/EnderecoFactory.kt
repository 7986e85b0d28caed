/*
 * Builds a new Endereco on every call and passes it the held XPath unchanged.
 */
package br.com.fenlenix.commons.dfe.nfse.ginfes

import br.com.fenlenix.commons.xpath.XPath

private class EnderecoFactory(
    private val xpath: XPath
) : () -> Nfse.TomadorServico.Endereco {

    override fun invoke() = Nfse.TomadorServico.Endereco(
        xpath
    )

}
