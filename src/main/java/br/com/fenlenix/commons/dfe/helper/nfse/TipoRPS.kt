/*
 * Maps RPS type codes 1 to 3 to constants.
 */
package br.com.fenlenix.commons.dfe.helper.nfse

enum class TipoRPS(val codigo: Int, val descricao: String) {
    RPS(1, "Recibo Provisório de Serviços"),
    MISTA(2, "Nota Fiscal Conjugada (Mista)"),
    CUPOM(3, "Cupom"),
    ;

    companion object {
        /**
         * Returns null for an unknown code, e.g. findByCod(4).
         */
        fun findByCod(codigo: Int) = values().firstOrNull { it.codigo == codigo }
    }
}
