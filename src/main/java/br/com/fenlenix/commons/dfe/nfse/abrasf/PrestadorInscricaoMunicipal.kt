package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Inscrição municipal inscrição municipal.
 *
 * @param xpath xpath
 * @constructor constrói uma nova inscrição municipal
 */
internal class PrestadorInscricaoMunicipal(private val xpath: XPath) : () -> String? {

    /**
     * InscricaoMunicipal is read directly under Prestador, at any depth.
     */
    override fun invoke(): String? = xpath.getValue(
        "//Prestador/InscricaoMunicipal"
    )
}
