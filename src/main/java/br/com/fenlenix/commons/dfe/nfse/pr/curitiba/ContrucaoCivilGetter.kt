/*
 * Each call builds a fresh ContrucaoCivil object from the same XPath this getter wraps.
 */
package br.com.fenlenix.commons.dfe.nfse.pr.curitiba

import br.com.fenlenix.commons.xpath.XPath

internal class ContrucaoCivilGetter(private val xpath: XPath) : () -> Nfse.InfNfse.ContrucaoCivil {

    override operator fun invoke() = Nfse.InfNfse.ContrucaoCivil(xpath)
}
