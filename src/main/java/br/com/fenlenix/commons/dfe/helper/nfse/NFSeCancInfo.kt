/*
 * Exposes the fields of a parsed NFS-e cancellation entity as properties that are read lazily and
 * then cached. The secondary constructor first turns raw XML into that entity, so callers can
 * start from bytes or from an already built object. Each getter fills its backing field from the
 * entity path only while the field is null, so a value set explicitly takes precedence, and an
 * empty result is looked up again on the next read.
 */
package br.com.fenlenix.commons.dfe.helper.nfse

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.AtorEnum
import br.com.fenlenix.commons.dfe.model.nfse.NfseCancelamento
import br.com.fenlenix.commons.dfe.nfse.CodigoCancelamento
import br.com.fenlenix.commons.xml.utils.DateUtils
import java.util.Date

class NFSeCancInfo(val nfseCancelamento: NfseCancelamento? = null) {

    /**
     * The XML is parsed by NFSeCancAbrasfTransformer before the primary constructor runs.
     */
    constructor(xml: ByteArray) : this(NFSeCancAbrasfTransformer.toAbrasfCancEntity(xml))

    var versao: String? = null
        get() {
            // Setting a property back to null makes the next read fall back to the entity value
            // again.
            if (field == null) {
                field = nfseCancelamento?.versao
            }
            return field
        }

    var numeroNFSe: Long? = null
        get() {
            if (field == null) {
                val numero: String? = nfseCancelamento?.confirmacao?.pedido?.infPedidoCancelamento?.identificacaoNfse?.numero
                // A missing number stays null, but text that is not numeric makes toLong throw
                // NumberFormatException.
                field = numero?.toLong()
            }
            return field
        }

    var dataCancelamento: Date? = null
        get() {
            if (field == null) {
                field = DateUtils.getDate(nfseCancelamento?.confirmacao?.dataHora)
            }
            return field
        }

    var codigoMunicipio: Int? = null
        get() {
            if (field == null) {
                val codigo: String? = nfseCancelamento?.confirmacao?.pedido?.infPedidoCancelamento?.identificacaoNfse?.codigoMunicipio
                // Like numeroNFSe, a non-numeric municipality code throws instead of yielding
                // null.
                field = codigo?.toInt()
            }
            return field
        }

    var codigoCancelamento: CodigoCancelamento? = null
        get() {
            if (field == null) {
                val codigo: String? = nfseCancelamento?.confirmacao?.pedido?.infPedidoCancelamento?.codigoCancelamento
                // The text code is converted to Int and resolved through findByCod, so "2" looks
                // up code 2.
                field = codigo?.let { CodigoCancelamento.findByCod(it.toInt()) }
            }
            return field
        }

    var prestador: Ator? = null
        get() {
            if (field == null) {
                // An Ator is created even when the identification is absent, so this getter never
                // returns null once read.
                field = Ator().apply {
                    this.tipoAtor = AtorEnum.PRESTADOR
                    val identificacaoNfse: NfseCancelamento.Confirmacao.Pedido.InfPedidoCancelamento.IdentificacaoNfse? = nfseCancelamento?.confirmacao?.pedido?.infPedidoCancelamento?.identificacaoNfse
                    // The CNPJ is used when present, and the CPF only otherwise.
                    this.documento = identificacaoNfse?.cpfCnpj?.cnpj ?: identificacaoNfse?.cpfCnpj?.cpf
                    this.inscricaoMunicipal = identificacaoNfse?.inscricaoMunicipal
                }
            }
            return field
        }

}
