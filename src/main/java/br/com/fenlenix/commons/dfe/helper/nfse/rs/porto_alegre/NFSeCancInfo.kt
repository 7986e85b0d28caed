/*
 * Exposes a cancellation confirmation through NFSeCancInfoInterface. The XPath and byte-array
 * constructors both chain down to the primary one, which wraps a parsed NfseCancelamento. Every
 * value except versao is a lazy property, so the nested path under confirmacao is read on first
 * access and then cached.
 */
package br.com.fenlenix.commons.dfe.helper.nfse.rs.porto_alegre

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.AtorEnum
import br.com.fenlenix.commons.dfe.helper.nfse.NFSeCancInfoInterface
import br.com.fenlenix.commons.dfe.nfse.CodigoCancelamento
import br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre.NfseCancelamento
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath

import java.util.Date

class NFSeCancInfo(val nfseCancelamento: NfseCancelamento) : NFSeCancInfoInterface {

    constructor(xp: XPath) : this(NfseCancelamento(xp))

    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    /**
     * Fixed at null rather than read from the record, unlike every other field here.
     */
    override val versao: String? = null

    override val numeroNFSe: Long? by lazy {
        nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.identificacaoNfse.numero?.toLong()
    }

    /**
     * Whatever DateUtils.getDate returns for the confirmation timestamp is cached, null included.
     */
    override val dataCancelamento: Date? by lazy {
        DateUtils.getDate(nfseCancelamento.confirmacao.dataHora)
    }

    override val codigoMunicipio: Int? by lazy {
        nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.identificacaoNfse.codigoMunicipio?.toInt()
    }

    override val codigoCancelamento: CodigoCancelamento? by lazy {
        // A missing code gives null before any lookup; otherwise it goes through toInt and is
        // resolved with CodigoCancelamento.findByCod.
        nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.codigoCancelamento?.let { CodigoCancelamento.findByCod(it.toInt()) }
    }

    /**
     * Built as a PRESTADOR actor whose documento comes only from the CNPJ, with no CPF fallback.
     */
    override val prestador: Ator by lazy {
        Ator().apply {
            tipoAtor = AtorEnum.PRESTADOR
            documento =
                nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.identificacaoNfse.cnpj
            inscricaoMunicipal =
                nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.identificacaoNfse.inscricaoMunicipal
        }
    }

}
