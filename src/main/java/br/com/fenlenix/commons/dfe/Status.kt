/*
 * Contract for a status that exposes a numeric code and a description.
 */
package br.com.fenlenix.commons.dfe

interface Status {
    val codigo: Int
    val descricao: String
}
