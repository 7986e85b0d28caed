/*
 * Maps the numeric status codes of NF-e replies to named constants, with their descriptions
 * exposed through the Status interface's codigo and descricao.
 */
package br.com.fenlenix.commons.dfe.nfe

import br.com.fenlenix.commons.dfe.Status

enum class StatusNFe(override val codigo: Int, override val descricao: String) : Status {

    AUTORIZADO(100, "Autorizado o uso da NF-e"),
    CANCELADO(101, "Cancelamento de NF-e homologado"),
    INUTILIZADO(102, "Inutilização de número homologado"),
    /**
     * Codes 108 and 109 describe the service as paused, not an outcome for a submitted document.
     */
    SERVICO_PARALIZADO_MOMENTANEO(108, "Serviço Paralisado Momentaneamente (curto prazo)"),
    SERVICO_PARALIZADO_SEM_PREVISAO(109, "Serviço Paralisado sem Previsão"),
    LOTE_EVENTO_PROCESSAO(128, "Lote de Evento Processado"),
    EVENTO_REGISTRADO_VINCULADO(135, "Evento registrado e vinculado a NF-e"),
    EVENTO_REGISTRADO_NAO_VINCULADO(136, "Evento registrado, mas não vinculado a NF-e"),
    NENHUM_DOCUMENTO_LOCALIZADO(137, "Nenhum documento localizado para o Destinatário"),
    DOCUMENTO_LOCALIZADO(138, "Documento localizado para o Destinatário"),
    PEDIDO_DOWNLOAD_PROCESSADO(139, "Pedido de Download processado"),
    DOWNLOAD_DISPONIBILIZADO(140, "Download disponibilizado"),
    /**
     * Codes 150 and 151 are the late counterparts of 100 and 101, for authorization and
     * cancellation outside the deadline.
     */
    AUTORIZADO_FORA_DE_PRAZO(150, "Autorizado o uso da NF-e, autorização fora de prazo"),
    CANCELADO_FORA_DE_PRAZO(151, "Cancelamento de NF-e homologado fora de prazo"),
    /**
     * Only these last two constants carry a "Rejeição" description.
     */
    REJ_DUPLICIDADE_EVENTO(573, "Rejeição: Duplicidade de Evento"),
    REJ_CONSUMO_INDEVIDO(656, "Rejeição: Consumo Indevido")
}
