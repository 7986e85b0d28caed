package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

/** tcRps: atributo Id do elemento Rps. */
internal class RpsId(internal val xpath: XPath) : () -> String? by {
    /**
     * Selects the attribute node, so the result is the attribute's text.
     */
    xpath.getValue("//Rps/@Id")
}
