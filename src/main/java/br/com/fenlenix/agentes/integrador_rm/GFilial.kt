/*
 * Mutable pair of a coligada code and an optional filial code.
 */
package br.com.fenlenix.agentes.integrador_rm

class GFilial(
        var codColigada: Int,
        var codFilial: Int?
)
