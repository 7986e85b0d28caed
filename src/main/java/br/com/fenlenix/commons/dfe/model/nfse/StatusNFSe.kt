/*
 * Lists the NFS-e statuses as Status implementations, each with a numeric code and a description.
 */
package br.com.fenlenix.commons.dfe.model.nfse

import br.com.fenlenix.commons.dfe.Status

enum class StatusNFSe(override val codigo: Int, override val descricao: String) : Status {
    NORMAL(1, "Normal"),
    CANCELADO(2, "Cancelado"),
    EXTRAVIADO(3, "Extraviado");

    companion object {
        /**
         * Returns null for any code other than 1, 2 or 3 instead of throwing.
         */
        fun findByCod(codigo: Int): StatusNFSe? = values().firstOrNull { it.codigo == codigo }
    }
}
