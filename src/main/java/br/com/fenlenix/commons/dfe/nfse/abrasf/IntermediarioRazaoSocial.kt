package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

/**
 * Razao social razão social.
 *
 * @param xpath xpath
 * @constructor constrói uma nova razão social
 */
internal class IntermediarioRazaoSocial(private val xpath: XPath) : () -> String? {
    /**
     * RazaoSocial sits directly under Intermediario, not under IdentificacaoIntermediario.
     */
    override fun invoke(): String? = xpath.getValue("//Intermediario/RazaoSocial")
}
