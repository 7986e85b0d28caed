/*
 * Adds the event's justification text to the NFeEventoInfo fields and can also be built from an
 * XPath or raw bytes.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.nfe.ProcEventoNFe
import br.com.fenlenix.commons.xpath.XPath

class NFeManifestoInfo(procEventoNFe: ProcEventoNFe) : NFeEventoInfo(procEventoNFe) {

    val justificativa: String? by lazy {
        procEventoNFe.evento.infEvento.detEvento.xJust
    }

    constructor(xp: XPath) : this(ProcEventoNFe(xp))
    constructor(byteArray: ByteArray) : this(XPath(byteArray))
}
