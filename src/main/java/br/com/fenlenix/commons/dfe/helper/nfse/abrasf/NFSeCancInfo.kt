/*
 * Adapts a parsed ABRASF NFS-e cancellation to NFSeCancInfoInterface by reading each field from
 * the wrapped NfseCancelamento. Input can be the parsed object, an XPath or raw bytes; the byte
 * and XPath constructors chain down to the primary one. Every property is lazy, so it is computed
 * on first read and cached after that.
 */
package br.com.fenlenix.commons.dfe.helper.nfse.abrasf

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.AtorEnum
import br.com.fenlenix.commons.dfe.helper.nfse.NFSeCancInfoInterface
import br.com.fenlenix.commons.dfe.nfse.CodigoCancelamento
import br.com.fenlenix.commons.dfe.nfse.abrasf.NfseCancelamento
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath

import java.util.Date

class NFSeCancInfo(val nfseCancelamento: NfseCancelamento) : NFSeCancInfoInterface {

    constructor(xp: XPath) : this(NfseCancelamento(xp))
    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    override val versao: String? by lazy {
        nfseCancelamento.versao
    }

    override val numeroNFSe: Long? by lazy {
        // A missing invoice number gives null instead of an error, and the same holds for the
        // municipality code below.
        nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.identificacaoNfse.numero?.toLong()
    }

    override val dataCancelamento: Date? by lazy {
        DateUtils.getDate(nfseCancelamento.confirmacao.dataHora)
    }

    override val codigoMunicipio: Int? by lazy {
        nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.identificacaoNfse.codigoMunicipio?.toInt()
    }

    override val codigoCancelamento: CodigoCancelamento? by lazy {
        // The raw code is turned into an Int and looked up with findByCod, so an absent code gives
        // null without any lookup.
        nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.codigoCancelamento?.let {
            CodigoCancelamento.findByCod(
                it.toInt()
            )
        }
    }

    /**
     * Never null: a new Ator marked as PRESTADOR is always built, even when every identifying
     * field inside it is null.
     */
    override val prestador: Ator by lazy {
        Ator().also {
            it.tipoAtor = AtorEnum.PRESTADOR
            // CNPJ takes precedence; CPF is used only when the CNPJ is null.
            it.documento =
                nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.identificacaoNfse.cpfCnpj.cnpj
                    ?: nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.identificacaoNfse.cpfCnpj.cpf
            it.inscricaoMunicipal =
                nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.identificacaoNfse.inscricaoMunicipal
        }
    }

}
