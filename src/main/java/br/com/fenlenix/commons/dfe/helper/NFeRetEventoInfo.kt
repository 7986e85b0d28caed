/*
 * Wraps one event response, built from a parsed XPath or raw XML bytes, and reads status, reason
 * text, registration time and protocol number lazily from its infEvento.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.nfe.RetEnvEvento
import br.com.fenlenix.commons.dfe.nfe.StatusNFe
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath

class NFeRetEventoInfo(val retEvento: RetEnvEvento.RetEvento) {
    constructor(xp: XPath): this(RetEnvEvento.RetEvento(xp))

    constructor(byteArray: ByteArray): this(XPath(byteArray))

    val status by lazy { retEvento.infEvento.cStat?.toInt() }

    val statusDescricao by lazy { retEvento.infEvento.xMotivo }

    val dataRegistroSefaz by lazy { DateUtils.getDate(retEvento.infEvento.dhRegEvento) }

    val dataRegistroSefazString by lazy { retEvento.infEvento.dhRegEvento }

    val protocolo by lazy { retEvento.infEvento.nProt }

    /**
     * Throws a null-pointer exception when xMotivo is absent, and the prefix match ignores case.
     */
    fun isRejeicao() = statusDescricao!!.startsWith("Rejei", true)

    /**
     * A null status gives false, and codes 577 to 579 inclusive count as a match.
     */
    fun isRejeicaoPorData() = status?.let { it in 577..579 } == true

    fun isRejeicaoDuplicidadeDeEvento() = status == StatusNFe.REJ_DUPLICIDADE_EVENTO.codigo
}
