/*
 * Reads the status, reason, receipt date and protocol number of an NFe protocol, parsing each
 * value lazily from InfProt on first access.
 */
package br.com.fenlenix.commons.dfe.helper.nfse

import br.com.fenlenix.commons.dfe.nfe.RetConsSitNFe
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath
import java.util.Date

class NFeProtocoloInfo(val infProt: RetConsSitNFe.ProtNFe.InfProt) {

    constructor(xp: XPath) : this(RetConsSitNFe.ProtNFe.InfProt(xp))

    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    val status: Int? by lazy {
        // A null cStat stays null; a non-numeric value throws NumberFormatException on first read,
        // e.g. "100" gives 100.
        infProt.cStat?.let { Integer.parseInt(it) }
    }

    val statusDescricao: String? by lazy {
        infProt.xMotivo
    }

    val dataRegistroSefaz: Date? by lazy {
        DateUtils.getDate(infProt.dhRecbto)
    }

    val protocolo: String? by lazy {
        infProt.nProt
    }

}
