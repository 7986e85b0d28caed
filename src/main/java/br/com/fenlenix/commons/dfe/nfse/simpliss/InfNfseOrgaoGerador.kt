/*
 * Each call builds a new Nfse.InfNfse.OrgaoGerador from the wrapped XPath, so every invocation
 * returns a separate object.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

private class InfNfseOrgaoGerador(private val xpath: XPath) :
		() -> Nfse.InfNfse.OrgaoGerador {

	override fun invoke(): Nfse.InfNfse.OrgaoGerador {
		return Nfse.InfNfse.OrgaoGerador(xpath)
	}

}
