/*
 * Exposes a cancellation confirmation through NFSeCancInfoInterface, reading from a wrapped
 * NfseCancelamento. That object can come from a parsed NfseCancelamento, an XPath or raw bytes,
 * with the two extra constructors chaining down to the primary one. Each field is a lazy property,
 * so it is read from the record on first access and then cached.
 */
package br.com.fenlenix.commons.dfe.helper.nfse.simpliss

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.AtorEnum
import br.com.fenlenix.commons.dfe.helper.nfse.NFSeCancInfoInterface
import br.com.fenlenix.commons.dfe.nfse.CodigoCancelamento
import br.com.fenlenix.commons.dfe.nfse.simpliss.NfseCancelamento
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath

import java.util.Date

class NFSeCancInfo(val nfseCancelamento: NfseCancelamento) : NFSeCancInfoInterface {

    constructor(xp: XPath) : this(NfseCancelamento(xp))

    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    /**
     * Taken from the record itself, so it can vary per document.
     */
    override val versao: String? by lazy {
        nfseCancelamento.versao
    }
    /**
     * A null numero yields null; any other value is converted with toLong, and the result is kept
     * for later reads.
     */
    override val numeroNFSe: Long? by lazy {
        nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.identificacaoNfse.numero?.toLong()
    }

    override val dataCancelamento: Date? by lazy {
        DateUtils.getDate(nfseCancelamento.confirmacao.dataHoraCancelamento)
    }

    override val codigoMunicipio: Int? by lazy {
        nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.identificacaoNfse.codigoMunicipio?.toInt()
    }

    override val codigoCancelamento: CodigoCancelamento? by lazy {
        // An absent code stays null; otherwise toInt feeds CodigoCancelamento.findByCod.
        nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.codigoCancelamento?.let { CodigoCancelamento.findByCod(it.toInt()) }
    }

    override val prestador: Ator by lazy {
        Ator().apply {
            tipoAtor = AtorEnum.PRESTADOR
            // The CNPJ wins whenever it is non-null; the CPF is used only when the CNPJ is null,
            // so a record holding both reports the CNPJ.
            documento =
                nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.identificacaoNfse.cpfCnpj.cnpj
                    ?: nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.identificacaoNfse.cpfCnpj.cpf
            inscricaoMunicipal =
                nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.identificacaoNfse.inscricaoMunicipal
        }
    }
}
