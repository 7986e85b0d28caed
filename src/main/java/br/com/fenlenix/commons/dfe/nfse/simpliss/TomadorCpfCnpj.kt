/*
 * Builds a fresh CpfCnpj around the shared XPath on every invoke, so repeated calls never return
 * the same instance.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.dfe.nfse.simpliss.Nfse.InfNfse.DeclaracaoPrestacaoServico.InfDeclaracaoPrestacaoServico.Tomador.IdentificacaoTomador.CpfCnpj
import br.com.fenlenix.commons.xpath.XPath

internal class TomadorCpfCnpj(private val xpath: XPath) : () -> CpfCnpj {

    override fun invoke(): CpfCnpj {
        return CpfCnpj(this.xpath)
    }

}
