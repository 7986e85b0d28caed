/*
 * Reads the justification text from a processed event; bytes or XPath are turned into
 * ProcEventoNFe first.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.nfe.ProcEventoNFe
import br.com.fenlenix.commons.xpath.XPath

class NFeCancInfo(procEventoNFe: ProcEventoNFe) : NFeEventoInfo(procEventoNFe) {

    constructor(xp: XPath) : this(ProcEventoNFe(xp))
    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    /**
     * Read once on first access and cached; null when xJust is absent.
     */
    val justificativa: String? by lazy { procEventoNFe.evento.infEvento.detEvento.xJust }

}
