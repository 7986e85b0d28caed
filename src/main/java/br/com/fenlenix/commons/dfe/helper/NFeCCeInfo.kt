/*
 * Reads the correction text from a processed event; the secondary constructors turn bytes into
 * XPath, then into ProcEventoNFe.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.nfe.ProcEventoNFe
import br.com.fenlenix.commons.xpath.XPath

class NFeCCeInfo(procEventoNFe: ProcEventoNFe) : NFeEventoInfo(procEventoNFe) {

    constructor(xp: XPath) : this(ProcEventoNFe(xp))
    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    val correcao: String? by lazy { procEventoNFe.evento.infEvento.detEvento.xCorrecao }

}
