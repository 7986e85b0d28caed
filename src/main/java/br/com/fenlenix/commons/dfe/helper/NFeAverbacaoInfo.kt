/*
 * Extends NFeEventoInfo with the averbação items carried in an NF-e event's detail. Its
 * constructors chain raw bytes to XPath to ProcEventoNFe.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.nfe.ProcEventoNFe
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath
import java.util.Date

class NFeAverbacaoInfo(procEventoNFe: ProcEventoNFe) : NFeEventoInfo(procEventoNFe) {
    constructor(xp: XPath) : this(ProcEventoNFe(xp))

    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    data class Item(val dataEmbarque: Date?,
                    val dataAverbacao: Date?,
                    val nDue: String?,
                    val nItem: Int?,
                    val nItemDue: Int?,
                    val qItem: String?,
                    val motAlteracao: Int?)

    /**
     * Built once on first read from itensAverbados: dates are parsed with DateUtils.getDate,
     * counters are converted to Int, and qItem stays as text. The same mutable list is returned on
     * every read, so a caller's changes are seen by later readers.
     */
    val itens by lazy {
        procEventoNFe.evento.infEvento.detEvento.itensAverbados.map {
            Item(
                    dataEmbarque = DateUtils.getDate(it.dhEmbarque),
                    dataAverbacao = DateUtils.getDate(it.dhAverbacao),
                    nDue = it.nDue,
                    nItem = it.nItem?.toInt(),
                    nItemDue = it.nItemDue?.toInt(),
                    qItem = it.qItem,
                    motAlteracao = it.motAlteracao?.toInt()
            )
        }.toMutableList()
    }
}
