/*
 * Invoking this passes the wrapped XPath straight to the Nfse.InfNfse.ConstrucaoCivil constructor,
 * so a new instance is built on each call.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

private class InfNfseConstrucaoCivil(private val xpath: XPath) :
    () -> Nfse.InfNfse.ConstrucaoCivil {

    override fun invoke(): Nfse.InfNfse.ConstrucaoCivil = with(xpath) {

        Nfse.InfNfse.ConstrucaoCivil(xpath)
    }

}
