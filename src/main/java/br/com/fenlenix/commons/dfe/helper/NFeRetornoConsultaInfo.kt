/*
 * Wraps a situation query response, built from XPath or raw bytes, and exposes its status and
 * reason plus lazily built helpers for each event record and for the protocol info.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.helper.nfse.NFeProtocoloInfo
import br.com.fenlenix.commons.dfe.nfe.RetConsSitNFe
import br.com.fenlenix.commons.xpath.XPath

class NFeRetornoConsultaInfo(val retConsSitNFe: RetConsSitNFe) {
    constructor(xp: XPath): this(RetConsSitNFe(xp))

    constructor(byteArray: ByteArray): this(XPath(byteArray))

    val status by lazy { retConsSitNFe.cStat?.toInt() }

    val statusDescricao by lazy { retConsSitNFe.xMotivo }

    @Deprecated("Será substituído por informacoesDoProtocolo.dataRegistroSefaz")
    val dataRegistroSefaz by lazy { informacoesDoProtocolo.dataRegistroSefaz }

    @Deprecated("Será substituído por informacoesDoProtocolo.protocolo")
    val protocolo by lazy { informacoesDoProtocolo.protocolo }

    val eventos by lazy { retConsSitNFe.procEventoNFe.map { NFeEventoInfo(it) } }

    val informacoesDoProtocolo by lazy { NFeProtocoloInfo(retConsSitNFe.protNFe.infProt) }
}
