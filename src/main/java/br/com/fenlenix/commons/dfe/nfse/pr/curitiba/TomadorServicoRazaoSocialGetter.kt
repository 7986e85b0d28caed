/*
 * Reads the RazaoSocial child of any TomadorServico node as a nullable string on every call.
 */
package br.com.fenlenix.commons.dfe.nfse.pr.curitiba

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorServicoRazaoSocialGetter(private val xpath: XPath) : () -> String? {

    override operator fun invoke() = xpath.getValue("//TomadorServico/RazaoSocial")
}
