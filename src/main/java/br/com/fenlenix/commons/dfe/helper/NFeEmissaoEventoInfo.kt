/*
 * Wraps an EnvEvento rather than a ProcEventoNFe, so only the event's own timestamp is available.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.nfe.EnvEvento
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath

import java.util.Date

class NFeEmissaoEventoInfo(val envEvento: EnvEvento) {

    constructor(xp: XPath) : this(EnvEvento(xp))
    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    /**
     * DateUtils parses dhEvento once, on first access.
     */
    val dataEmissao: Date? by lazy { DateUtils.getDate(envEvento.evento.infEvento.dhEvento) }

}
