package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Inscrição municipal inscrição municipal.
 *
 * @param xpath xpath
 * @constructor constrói uma nova inscrição municipal
 */
internal class IdentificacaoIntermediarioInscricaoMunicipal(
    private val xpath: XPath
) : () -> String? {

    /**
     * Path passes through IdentificacaoIntermediario, unlike RazaoSocial, which sits directly
     * under Intermediario.
     */
    override fun invoke(): String? = xpath.getValue(
        "//Intermediario/IdentificacaoIntermediario/InscricaoMunicipal"
    )
}
