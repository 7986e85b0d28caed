/*
 * Wraps a CT-e status-query response, lazily exposing its status, reason, receipt time, protocol
 * and wrapped events, each computed on first access and then cached.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.cte.RetConsSitCTe
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath
import java.util.Date

class CTeRetornoConsultaInfo(val retConsSitCTe: RetConsSitCTe) {
    val status: Int? by lazy { retConsSitCTe.cStat?.toInt() }
    val statusDescricao: String? by lazy { retConsSitCTe.xMotivo }
    val dataRegistroSefaz: Date? by lazy { DateUtils.getDate(retConsSitCTe.protCTe.infProt.dhRecbto) }
    val protocolo: String? by lazy { retConsSitCTe.protCTe.infProt.nProt }
    /**
     * Each returned event record becomes one CTeEventoInfo, in the same order.
     */
    val eventos: List<CTeEventoInfo> by lazy { retConsSitCTe.procEventoCTe.map { CTeEventoInfo(it) } }

    constructor(byteArray: ByteArray): this(XPath(byteArray))

    constructor(xp: XPath): this(RetConsSitCTe(xp))
}
