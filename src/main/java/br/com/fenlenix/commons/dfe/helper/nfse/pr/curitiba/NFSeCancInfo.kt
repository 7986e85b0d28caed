/*
 * Maps a parsed Curitiba cancellation confirmation onto the shared cancellation-info interface.
 * Every field except versao is read lazily from the nested
 * confirmacao.pedido.infPedidoCancelamento path, so navigation and conversions run once, on first
 * access. Constructors chain bytes to XPath to NfseCancelamento.
 */
package br.com.fenlenix.commons.dfe.helper.nfse.pr.curitiba

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.AtorEnum
import br.com.fenlenix.commons.dfe.helper.nfse.NFSeCancInfoInterface
import br.com.fenlenix.commons.dfe.nfse.CodigoCancelamento
import br.com.fenlenix.commons.dfe.nfse.pr.curitiba.NfseCancelamento
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath

import java.util.Date

class NFSeCancInfo(val nfseCancelamento: NfseCancelamento) : NFSeCancInfoInterface {

    override val versao: String? = null

    /**
     * A missing numero yields null instead of failing.
     */
    override val numeroNFSe: Long? by lazy { nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.identificacaoNfse.numero?.toLong() }

    override val dataCancelamento: Date? by lazy { DateUtils.getDate(nfseCancelamento.confirmacao.dataHoraCancelamento) }

    override val codigoMunicipio: Int? by lazy { nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.identificacaoNfse.codigoMunicipio?.toInt() }

    override val codigoCancelamento: CodigoCancelamento? by lazy {
        nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.codigoCancelamento?.let {
            // The code is converted to Int and resolved through findByCod; a null code skips the
            // lookup and yields null.
            CodigoCancelamento.findByCod(it.toInt())
        }
    }

    /**
     * Never null, unlike other fields: an Ator tagged PRESTADOR is always built, even when cnpj
     * and inscricaoMunicipal are both absent.
     */
    override val prestador: Ator by lazy {
        Ator().apply {
            tipoAtor = AtorEnum.PRESTADOR
            documento = nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.identificacaoNfse.cnpj
            inscricaoMunicipal = nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.identificacaoNfse.inscricaoMunicipal
        }
    }

    constructor(xp: XPath) : this(NfseCancelamento(xp))

    constructor(byteArray: ByteArray) : this(XPath(byteArray))

}
