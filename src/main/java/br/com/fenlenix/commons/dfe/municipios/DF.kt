/*
 * Lists municipality entries with numeric code and name, looked up by code.
 */
package br.com.fenlenix.commons.dfe.municipios

enum class DF(override val codigo: Int, override val nome: String) : Municipio {
    BRASILIA(5300108, "BRASÍLIA"),;

    companion object {
        /**
         * Scans entries in order; returns null when no code matches.
         */
        fun findByCod(codigo: Int): DF? = DF.values().firstOrNull { it.codigo == codigo }
    }
}
