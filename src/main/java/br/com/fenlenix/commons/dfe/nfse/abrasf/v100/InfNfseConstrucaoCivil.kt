/*
 * Builds a new Nfse.InfNfse.ConstrucaoCivil over the same XPath each time it is invoked.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf.v100

import br.com.fenlenix.commons.xpath.XPath

internal class InfNfseConstrucaoCivil(private val xpath: XPath) : () -> Nfse.InfNfse.ConstrucaoCivil {
    override fun invoke() = Nfse.InfNfse.ConstrucaoCivil(xpath)
}
