/*
 * Lists the cancellation reasons, each pairing a numeric code with a Portuguese description.
 */
package br.com.fenlenix.commons.dfe.model.nfse

enum class CodigoCancelamento(val codigo: Int, val descricao: String) {
    ERRO_EMISSAO(1, "Erro na emissão"),
    SERVICO_NAO_PRESTADO(2, "Serviço não prestado"),
    ERRO_ASSINATURA(3, "Erro de assinatura"),
    DUPLICIDADE(4, "Duplicidade da nota"),
    ERRO_PROCESSAMENTO(5, "Erro de processamento");

    companion object {
        /**
         * Scans values() in order, so an unknown code such as 9 yields null instead of throwing.
         */
        fun findByCod(codigo: Int): CodigoCancelamento? = values().firstOrNull { it.codigo == codigo }
    }
}
