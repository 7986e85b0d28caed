/*
 * Each invocation builds a new OrgaoGerador object from the same XPath this getter holds.
 */
package br.com.fenlenix.commons.dfe.nfse.pr.curitiba

import br.com.fenlenix.commons.xpath.XPath

internal class OrgaoGeradorGetter(private val xpath: XPath) : () -> Nfse.InfNfse.OrgaoGerador {

    override operator fun invoke() = Nfse.InfNfse.OrgaoGerador(xpath)
}
