/*
 * Each invocation builds a new IdentificacaoTomador object nested under TomadorServico from the
 * same XPath, so every call yields a separate instance.
 */
package br.com.fenlenix.commons.dfe.nfse.pr.curitiba

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorServicoIdentificacaoTomadorGetter(private val xpath: XPath) :
    () -> Nfse.InfNfse.TomadorServico.IdentificacaoTomador {

    override operator fun invoke() = Nfse.InfNfse.TomadorServico.IdentificacaoTomador(xpath)
}
