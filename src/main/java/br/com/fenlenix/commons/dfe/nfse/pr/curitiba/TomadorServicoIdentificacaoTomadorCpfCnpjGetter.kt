/*
 * Each invocation builds a new CpfCnpj object nested under TomadorServico IdentificacaoTomador
 * from the shared XPath, so repeated calls give separate instances.
 */
package br.com.fenlenix.commons.dfe.nfse.pr.curitiba

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorServicoIdentificacaoTomadorCpfCnpjGetter(private val xpath: XPath) :
    () -> Nfse.InfNfse.TomadorServico.IdentificacaoTomador.CpfCnpj {

    override operator fun invoke() = Nfse.InfNfse.TomadorServico.IdentificacaoTomador.CpfCnpj(xpath)
}
