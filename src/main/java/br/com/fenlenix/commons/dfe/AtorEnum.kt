/*
 * Party roles with numeric codes 0 to 10, plus NAO_DEFINIDO at -1.
 */
package br.com.fenlenix.commons.dfe

enum class AtorEnum(val cod: Int) {
    REMETENTE(0),
    EXPEDIDOR(1),
    RECEBEDOR(2),
    DESTINATARIO(3),
    OUTRO(4),
    EMISSOR(5),
    TRANSPORTADOR(6),
    AUTORIZADO(7),
    TOMADOR(8),
    PRESTADOR(9),
    INTERMEDIARIO(10),
    NAO_DEFINIDO(-1)
}
