/*
 * Maps cancellation codes 1 to 5 to enum constants with a description, and looks constants up by
 * numeric code.
 */
package br.com.fenlenix.commons.dfe.nfse

@Deprecated(
    message = "Usar br.com.fenlenix.commons.dfe.model.nfse.CodigoCancelamento"
)
enum class CodigoCancelamento(val codigo: Int, val descricao: String) {
    ERRO_EMISSAO(1, "Erro na emissão"),
    SERVICO_NAO_PRESTADO(2, "Serviço não prestado"),
    ERRO_ASSINATURA(3, "Erro de assinatura"),
    DUPLICIDADE(4, "Duplicidade da nota"),
    ERRO_PROCESSAMENTO(5, "Erro de processamento");

    companion object {
        /**
         * Scans values() in declaration order and returns null for any code outside 1 to 5, so
         * findByCod(6) gives null.
         */
        fun findByCod(codigo: Int) : CodigoCancelamento? {
            return values().firstOrNull { x -> x.codigo == codigo }
        }
    }
}
