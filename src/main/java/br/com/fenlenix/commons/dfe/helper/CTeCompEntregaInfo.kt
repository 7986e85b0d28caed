/*
 * Exposes the fields of the evCECTe block of a parsed event, reached through
 * eventoCTe.infEvento.detEvento, as read-only properties. Each property is lazy, so its path is
 * walked on first access and the result is cached. Date fields are converted from text with
 * DateUtils.getDate.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.cte.ProcEventoCTe
import br.com.fenlenix.commons.xpath.XPath
import br.com.fenlenix.commons.xml.utils.DateUtils
import java.util.Date

class CTeCompEntregaInfo (procEventoCTe: ProcEventoCTe) : CTeEventoInfo(procEventoCTe) {

    constructor(xp: XPath) : this(ProcEventoCTe(xp))
    /**
     * Raw bytes go to XPath, then to ProcEventoCTe, then to the primary constructor.
     */
    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    val dataEntrega: Date? by lazy {
        DateUtils.getDate(procEventoCTe.eventoCTe.infEvento.detEvento.evCECTe.dhEntrega)
    }

    val protocoloCTe: String? by lazy {
        procEventoCTe.eventoCTe.infEvento.detEvento.evCECTe.nProt
    }

    val documentoDoRecebedor: String? by lazy {
        procEventoCTe.eventoCTe.infEvento.detEvento.evCECTe.nDoc
    }

    val nomeDoRecebedor: String? by lazy {
        procEventoCTe.eventoCTe.infEvento.detEvento.evCECTe.xNome
    }

    val latitude: String? by lazy {
        procEventoCTe.eventoCTe.infEvento.detEvento.evCECTe.latitude
    }

    val longitude: String? by lazy {
        procEventoCTe.eventoCTe.infEvento.detEvento.evCECTe.longitude
    }

    val hashEntrega: String? by lazy {
        procEventoCTe.eventoCTe.infEvento.detEvento.evCECTe.hashEntrega
    }

    val dhHashEntrega: Date? by lazy {
        DateUtils.getDate(procEventoCTe.eventoCTe.infEvento.detEvento.evCECTe.dhHashEntrega)
    }

    /**
     * Entries without chNFe are skipped, so the list may be shorter than infEntrega, or empty.
     */
    val chavesNFes: List<String> by lazy {
        procEventoCTe.eventoCTe.infEvento.detEvento.evCECTe.infEntrega.mapNotNull { it.chNFe }.toMutableList()
    }

}
