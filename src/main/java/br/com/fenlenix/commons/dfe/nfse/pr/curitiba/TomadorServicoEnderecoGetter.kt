/*
 * Each invocation builds a new TomadorServico Endereco object from the same XPath, so every call
 * yields a separate instance.
 */
package br.com.fenlenix.commons.dfe.nfse.pr.curitiba

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorServicoEnderecoGetter(private val xpath: XPath) :
    () -> Nfse.InfNfse.TomadorServico.Endereco {

    override operator fun invoke() = Nfse.InfNfse.TomadorServico.Endereco(xpath)
}
