/*
 * Reads the xJust text from a CTe event's evCancCTe block lazily on first access; the other
 * constructors build the ProcEventoCTe from XPath or bytes.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.cte.ProcEventoCTe
import br.com.fenlenix.commons.xpath.XPath

class CTeCancInfo constructor(procEventoCTe: ProcEventoCTe): CTeEventoInfo(procEventoCTe) {
    val justificativa by lazy { procEventoCTe.eventoCTe.infEvento.detEvento.evCancCTe.xJust }

    constructor(xp: XPath): this(ProcEventoCTe(xp))
    constructor(byteArray: ByteArray): this(XPath(byteArray))
}
