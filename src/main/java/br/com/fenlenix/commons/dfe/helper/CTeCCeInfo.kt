/*
 * Wraps a CTe event and lazily turns each infCorrecao entry into a Correcao holding group, field,
 * value and item number; the byte-array and XPath constructors chain down to the primary one.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.cte.ProcEventoCTe
import br.com.fenlenix.commons.xpath.XPath

class CTeCCeInfo constructor(procEventoCTe: ProcEventoCTe): CTeEventoInfo(procEventoCTe) {
    val correcoes by lazy {
        procEventoCTe.eventoCTe.infEvento.detEvento.evCCeCTe.infCorrecao.map {
            Correcao(it.grupoAlterado, it.campoAlterado, it.valorAlterado, it.nroItemAlterado)
        }.toMutableList()
    }

    data class Correcao (val grupo: String?, val campo: String?, val valor: String?, val numeroItem: String?)

    constructor(xp: XPath): this(ProcEventoCTe(xp))
    constructor(byteArray: ByteArray): this(XPath(byteArray))

}
