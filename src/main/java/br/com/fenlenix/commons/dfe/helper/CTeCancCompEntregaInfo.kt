/*
 * Exposes the two protocol numbers from a CTe event's evCancCECTe block, each read lazily on first
 * access; byte-array and XPath inputs are wrapped into a ProcEventoCTe first.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.cte.ProcEventoCTe
import br.com.fenlenix.commons.xpath.XPath

class CTeCancCompEntregaInfo constructor(procEventoCTe: ProcEventoCTe): CTeEventoInfo(procEventoCTe) {
    val protocoloCTe by lazy { procEventoCTe.eventoCTe.infEvento.detEvento.evCancCECTe.nProt }
    val protocoloCompEntrega by lazy { procEventoCTe.eventoCTe.infEvento.detEvento.evCancCECTe.nProtCE }

    constructor(xp: XPath): this(ProcEventoCTe(xp))
    constructor(byteArray: ByteArray): this(XPath(byteArray))
}
