/*
 * Abstract message carrying a key, a command, a numeric timestamp and the ERP user's code and
 * name, plus a fixed set of command ids.
 */
package br.com.fenlenix.agentes.integrador_rm.model

abstract class Mensagem {
    abstract var chave: String
    abstract var comando: String
    abstract var data: Long
    abstract var codUsuarioErp: String
    abstract var nomeUsuarioErp: String

    /**
     * The three alert levels use numbered ids such as ALERTA_1, while the other commands use their
     * own names as ids.
     */
    enum class Comando(val id: String) {
        INFO("ALERTA_1"),
        WARNING("ALERTA_2"),
        ERROR("ALERTA_3"),
        ATUALIZAR("ATUALIZAR"),
        DESATUALIZAR("DESATUALIZAR"),
        DFE_DISPONIVEL_LANCAMENTO("DFE_DISPONIVEL_LANCAMENTO"),
    }
}
