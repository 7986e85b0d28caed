/*
 * Builds a new Nfse.InfNfse.OrgaoGerador over the same XPath each time it is invoked.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf.v100

import br.com.fenlenix.commons.xpath.XPath

internal class InfNfseOrgaoGerador(private val xpath: XPath) : () -> Nfse.InfNfse.OrgaoGerador {
    override fun invoke() = Nfse.InfNfse.OrgaoGerador(xpath)
}
