/*
 * Exposes the fields of a ProcInutNFe as nullable properties, each computed on first access and
 * then cached. Numbering range, series, model, year, justification, CNPJ and environment come from
 * the request (inutNFe), while status, reason, protocol and receipt date come from the response
 * (retInutNFe). The secondary constructors wrap an XPath or raw bytes into a ProcInutNFe first.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.nfe.ProcInutNFe
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath
import java.util.Date

class NFeInutInfo(val procInutNFe: ProcInutNFe) {

    val numeroInicial: Int? by lazy {
        // A missing value stays null, but non-numeric text makes toInt throw NumberFormatException
        // when the property is first read.
        procInutNFe.inutNFe.infInut.nNFIni?.toInt()
    }

    val numeroFinal: Int? by lazy {
        procInutNFe.inutNFe.infInut.nNFFin?.toInt()
    }

    val serie: String? by lazy {
        procInutNFe.inutNFe.infInut.serie
    }

    // Id without its two-character prefix
    val id: String? by lazy {
        // An id shorter than two characters makes substring throw instead of returning null.
        procInutNFe.inutNFe.infInut.id?.substring(2)
    }

    val status: Int? by lazy {
        procInutNFe.retInutNFe.infInut.cStat?.toInt()
    }

    val statusDescricao: String? by lazy {
        procInutNFe.retInutNFe.infInut.xMotivo
    }

    val modelo: String? by lazy {
        procInutNFe.inutNFe.infInut.mod
    }

    val dataRegistroSefaz: Date? by lazy {
        DateUtils.getDate(procInutNFe.retInutNFe.infInut.dhRecbto)
    }

    val protocolo: String? by lazy {
        procInutNFe.retInutNFe.infInut.nProt
    }

    val ano: Int? by lazy {
        procInutNFe.inutNFe.infInut.ano?.toInt()
    }

    val justificativa: String? by lazy {
        procInutNFe.inutNFe.infInut.xJust
    }

    val versao: String? by lazy {
        procInutNFe.versao
    }

    val docEstabelecimento: String? by lazy {
        procInutNFe.inutNFe.infInut.cnpj
    }

    val tipoAmbiente: Int? by lazy {
        procInutNFe.inutNFe.infInut.tpAmb?.toInt()
    }

    constructor(xp: XPath) : this(ProcInutNFe(xp))
    constructor(byteArray: ByteArray) : this(XPath(byteArray))
}
