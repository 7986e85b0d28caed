/*
 * Exposes the indicador and observacao values of the evPrestDesacordo block of a parsed event;
 * each is read lazily on first access and then cached.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.cte.ProcEventoCTe
import br.com.fenlenix.commons.xpath.XPath

class CTeDesacordoInfo(procEventoCTe: ProcEventoCTe) : CTeEventoInfo(procEventoCTe) {

    constructor(xp: XPath) : this(ProcEventoCTe(xp))
    /**
     * Bytes are parsed through XPath first.
     */
    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    val indicador: String? by lazy {
        procEventoCTe.eventoCTe.infEvento.detEvento.evPrestDesacordo.indicador
    }

    val observacao: String? by lazy {
        procEventoCTe.eventoCTe.infEvento.detEvento.evPrestDesacordo.observacao
    }

}
