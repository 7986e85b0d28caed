/*
 * Supplies the RPS status by evaluating //Rps/Status, an Rps element's Status child at any depth,
 * on each call.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.xpath.XPath

internal class RpsStatusSupplier(private val xpath: XPath
) : () -> String? {
    override fun invoke(): String? {
        return xpath.getValue("//Rps/Status")
    }
}
