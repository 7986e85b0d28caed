/*
 * Holds one ERP message (key, command, Long data value, ERP user code and name) as overrides of
 * Mensagem's properties.
 */
package br.com.fenlenix.agentes.integrador_rm

import br.com.fenlenix.agentes.integrador_rm.model.Mensagem

data class FlagERP(override var chave: String,
                   override var comando: String,
                   override var data: Long,
                   override var codUsuarioErp: String,
                   override var nomeUsuarioErp: String) : Mensagem()
