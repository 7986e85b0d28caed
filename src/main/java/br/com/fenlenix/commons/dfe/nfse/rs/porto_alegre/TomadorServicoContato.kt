/*
 * Invoking this passes the wrapped XPath straight to the Nfse.InfNfse.TomadorServico.Contato
 * constructor; unlike the private readers, this class is internal, so other code in the module can
 * use it.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.xpath.XPath

internal class TomadorServicoContato(private val xpath: XPath) :
    () -> Nfse.InfNfse.TomadorServico.Contato {

    override fun invoke(): Nfse.InfNfse.TomadorServico.Contato = with(xpath) {

        Nfse.InfNfse.TomadorServico.Contato(xpath)
    }

}
