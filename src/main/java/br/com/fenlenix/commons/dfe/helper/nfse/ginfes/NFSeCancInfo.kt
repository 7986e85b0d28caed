/*
 * Adapts a parsed GINFES cancellation record to the shared cancellation-info interface, exposing
 * only the cancellation date and leaving every other field null. The secondary constructors chain
 * bytes to XPath to Cancelamento, so callers can start from any of the three.
 */
package br.com.fenlenix.commons.dfe.helper.nfse.ginfes

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.helper.nfse.NFSeCancInfoInterface
import br.com.fenlenix.commons.dfe.nfse.CodigoCancelamento
import br.com.fenlenix.commons.dfe.nfse.ginfes.Cancelamento
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath

import java.util.Date

class NFSeCancInfo(val cancelamento: Cancelamento) : NFSeCancInfoInterface {
    override val versao: String? = null

    override val numeroNFSe: Long? = null

    /**
     * Parsed from cancelamento.data through DateUtils.getDate on first read only, so an unread
     * date costs no parsing.
     */
    override val dataCancelamento: Date? by lazy { DateUtils.getDate(cancelamento.data) }

    override val codigoMunicipio: Int? = null

    override val codigoCancelamento: CodigoCancelamento? = null

    override val prestador: Ator? = null

    constructor(xp: XPath) : this(Cancelamento(xp))

    constructor(byteArray: ByteArray) : this(XPath(byteArray))

}
