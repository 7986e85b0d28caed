/*
 * Exposes typed, nullable fields of a processed NF-e event, mixing values from the sent evento and
 * the returned retEvento. Each property is lazy, so the XML is read on first access and then
 * cached; subclasses add event-specific fields the same way.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.nfe.ProcEventoNFe
import br.com.fenlenix.commons.xml.utils.DateUtils

import java.util.Date

open class NFeEventoInfo(val procEventoNFe: ProcEventoNFe) {

    val cnpjEmissor: String? by lazy { procEventoNFe.evento.infEvento.cnpj }
    val versao: String? by lazy { procEventoNFe.evento.versao }
    /**
     * A missing cStat gives null, but non-numeric text makes toInt throw NumberFormatException.
     */
    val status: Int? by lazy { procEventoNFe.retEvento.infEvento.cStat?.toInt() }
    val statusDescricao: String? by lazy { procEventoNFe.retEvento.infEvento.xMotivo }
    val chaveNFe: String? by lazy { procEventoNFe.retEvento.infEvento.chNFe }
    // Drops the two-character prefix of the event Id
    val id: String? by lazy { procEventoNFe.evento.infEvento.id?.substring(2) }
    val dataEmissao: Date? by lazy { DateUtils.getDate(procEventoNFe.evento.infEvento.dhEvento) }
    val dataRegistroSefaz: Date? by lazy { DateUtils.getDate(procEventoNFe.retEvento.infEvento.dhRegEvento) }
    val protocolo: String? by lazy { procEventoNFe.retEvento.infEvento.nProt }
    /**
     * The same toInt rule applies to tpEvento, nSeqEvento and tpAmb.
     */
    val codigoEvento: Int? by lazy { procEventoNFe.evento.infEvento.tpEvento?.toInt() }
    val descricaoEvento: String? by lazy { procEventoNFe.evento.infEvento.detEvento.descEvento }
    val sequencia: Int? by lazy { procEventoNFe.evento.infEvento.nSeqEvento?.toInt() }
    val tipoAmbiente: Int? by lazy { procEventoNFe.evento.infEvento.tpAmb?.toInt() }
}
