/*
 * Invoking this reads //TomadorServico/Endereco/Uf, which matches under any TomadorServico element
 * in the document, and returns the value as a nullable String.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

private class TomadorServicoEnderecoUf(private val xpath: XPath) : () -> String? {

    override fun invoke(): String? = with(xpath) {

        this.getValue("//TomadorServico/Endereco/Uf")
    }

}
