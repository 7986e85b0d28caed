/*
 * Wraps a CTe event-processing document and exposes its fields as typed properties. Raw bytes go
 * through XPath into a ProcEventoCTe, which every property reads from. Each property is computed
 * on first access and then reused, and a missing field stays null.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.cte.ProcEventoCTe
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath
import java.util.Date

open class CTeEventoInfo(val procEventoCTe: ProcEventoCTe) {

    /**
     * The bytes are parsed into an XPath, and the next constructor builds the ProcEventoCTe from
     * it.
     */
    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    constructor(xp: XPath) : this(ProcEventoCTe(xp))

    val versao by lazy {
        procEventoCTe.eventoCTe.versao
    }

    val cnpj by lazy {
        procEventoCTe.eventoCTe.infEvento.cnpj
    }

    val status by lazy {
        // toInt throws NumberFormatException on non-numeric text, so a malformed cStat fails on
        // first access rather than at construction.
        procEventoCTe.retEventoCTe.infEvento.cStat?.toInt()
    }

    val statusDescricao by lazy {
        procEventoCTe.retEventoCTe.infEvento.xMotivo
    }

    val chaveCTe by lazy {
        procEventoCTe.retEventoCTe.infEvento.chCTe
    }

    // Drops the two-character prefix of the event Id
    val id by lazy {
        procEventoCTe.eventoCTe.infEvento.id?.substring(2)
    }

    val dataEmissao: Date? by lazy {
        DateUtils.getDate(procEventoCTe.eventoCTe.infEvento.dhEvento)
    }

    val dataRegistroSefaz: Date? by lazy {
        DateUtils.getDate(procEventoCTe.retEventoCTe.infEvento.dhRegEvento)
    }

    val protocolo by lazy {
        procEventoCTe.retEventoCTe.infEvento.nProt
    }

    val sequencia by lazy {
        procEventoCTe.eventoCTe.infEvento.nSeqEvento?.toInt()
    }

    val codigoEvento by lazy {
        procEventoCTe.eventoCTe.infEvento.tpEvento?.toInt()
    }

    val descricaoEvento by lazy {
        // This reads descEvento with a descendant query over the whole document rather than
        // through the parsed event objects.
        procEventoCTe.xpath.getValue("//descEvento")
    }

    val tipoAmbiente by lazy {
        procEventoCTe.eventoCTe.infEvento.tpAmb?.toInt()
    }

}
