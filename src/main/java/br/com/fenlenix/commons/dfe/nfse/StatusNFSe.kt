/*
 * Status enum with codes 1 to 3 that exposes codigo and descricao through the Status interface,
 * plus a lookup by code.
 */
package br.com.fenlenix.commons.dfe.nfse

import br.com.fenlenix.commons.dfe.Status

@Deprecated(
    message = "Usar br.com.fenlenix.commons.dfe.model.nfse.StatusNFSe"
)
enum class StatusNFSe(override val codigo: Int, override val descricao: String) : Status {
    NORMAL(1, "Normal"),
    CANCELADO(2, "Cancelado"),
    EXTRAVIADO(3, "Extraviado");

    companion object {
        /**
         * Yields null for codes outside 1 to 3, such as 0 or 4.
         */
        fun findByCod(codigo: Int): StatusNFSe? {
            return values().firstOrNull { x -> x.codigo == codigo }
        }
    }
}
