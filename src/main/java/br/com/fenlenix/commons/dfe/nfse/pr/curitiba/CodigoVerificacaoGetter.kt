/*
 * Reads the CodigoVerificacao element under any InfNfse node as a nullable string on each call.
 */
package br.com.fenlenix.commons.dfe.nfse.pr.curitiba

import br.com.fenlenix.commons.xpath.XPath

internal class CodigoVerificacaoGetter(private val xpath: XPath) : () -> String? {

    override operator fun invoke() = xpath.getValue("//InfNfse/CodigoVerificacao")
}
