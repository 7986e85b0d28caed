/*
 * Wraps an event-submission response, lazily exposing its version, numeric status, description and
 * the nested event result.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.nfe.RetEnvEvento
import br.com.fenlenix.commons.xpath.XPath

class NFeRetornoEmissaoEventoInfo(val retEnvEvento: RetEnvEvento) {

    constructor(xp: XPath) : this(RetEnvEvento(xp))

    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    val versao by lazy {
        retEnvEvento.versao
    }

    val status by lazy {
        retEnvEvento.cStat?.toInt()
    }

    val statusDescricao by lazy {
        retEnvEvento.xMotivo
    }

    val retEventoInfo by lazy {
        NFeRetEventoInfo(retEnvEvento.retEvento)
    }

    /**
     * Decides rejection from the "Rejei" prefix of the description, not from the status code, and
     * throws NullPointerException if xMotivo is absent.
     */
    fun isRejeicao() =
            statusDescricao!!.startsWith("Rejei")

}
