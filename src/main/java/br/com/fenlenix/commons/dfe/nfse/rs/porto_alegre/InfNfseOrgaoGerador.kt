/*
 * Invoking this passes the wrapped XPath straight to the Nfse.InfNfse.OrgaoGerador constructor, so
 * a new instance is built on each call.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

private class InfNfseOrgaoGerador(private val xpath: XPath) : () -> Nfse.InfNfse.OrgaoGerador {

    override fun invoke(): Nfse.InfNfse.OrgaoGerador = with(xpath) {

        Nfse.InfNfse.OrgaoGerador(xpath)
    }

}
