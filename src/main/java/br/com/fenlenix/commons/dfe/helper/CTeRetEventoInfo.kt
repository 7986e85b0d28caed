/*
 * Wraps a CT-e event response, exposing its status code, reason, registration time and protocol as
 * lazy properties read once on first access; the byte and XPath constructors chain down to the
 * primary one.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.cte.RetEventoCTe
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath
import java.util.Date

class CTeRetEventoInfo(val retEventoCTe: RetEventoCTe) {
    val versao: String? by lazy { retEventoCTe.versao }
    /**
     * A null cStat yields null; a non-numeric one throws on first read.
     */
    val status: Int? by lazy { retEventoCTe.infEvento.cStat?.toInt() }
    val statusDescricao: String? by lazy { retEventoCTe.infEvento.xMotivo }
    val dataRegistroSefaz: Date? by lazy { DateUtils.getDate(retEventoCTe.infEvento.dhRegEvento) }
    val dataRegistroSefazString: String? by lazy { retEventoCTe.infEvento.dhRegEvento }
    val protocolo: String? by lazy { retEventoCTe.infEvento.nProt }

    fun isRejeicao(): Boolean {
        // Throws if the reason text is null; the prefix match ignores case.
        return statusDescricao!!.startsWith("Rejei", true)
    }

    // Status codes of rejections caused by the event date
    fun isRejeicaoPorData(): Boolean {
        return arrayOf(634, 635, 637).contains(status)
    }

    // Status code of a rejection for a duplicated event
    fun isRejeicaoDuplicidadeDeEvento(): Boolean {
        return status == 631
    }

    constructor(byteArray: ByteArray): this(XPath(byteArray))

    constructor(xp: XPath): this(RetEventoCTe(xp))
}
