/*
 * Reads the Numero element inside the Endereco child of any TomadorServico node, as a nullable
 * string.
 */
package br.com.fenlenix.commons.dfe.nfse.pr.curitiba

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorServicoEnderecoNumeroGetter(private val xpath: XPath) : () -> String? {

    override operator fun invoke() = xpath.getValue("//TomadorServico/Endereco/Numero")
}
