/*
 * Gives a Cancelamento document's date and reason; each is read once by XPath on first access and
 * then cached.
 */
package br.com.fenlenix.commons.dfe.nfse.ginfes

import br.com.fenlenix.commons.dfe.DFe
import br.com.fenlenix.commons.xpath.XPath

@Deprecated("Não é mais utilizado esse tipo de mapeamento. Os xmls agora são transformados e convertidos para a classe br.com.fenlenix.commons.dfe.model.nfse.NfseCancelamento")
class Cancelamento(
    val xpath: XPath
) : DFe(xpath, "Cancelamento") {

    /**
     * The leading single slash matches only when Cancelamento is the root element.
     */
    val data: String?
            by lazy { xpath.getValue("/Cancelamento/Data") }

    val motivo: String?
            by lazy { xpath.getValue("/Cancelamento/Motivo") }
}
