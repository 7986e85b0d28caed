/*
 * Alert is a Mensagem carrying an alert text, and its origem defaults to "INTEGRADOR_RM".
 */
package br.com.fenlenix.agentes.integrador_rm

import br.com.fenlenix.agentes.integrador_rm.model.Mensagem

data class Alert(
    override var chave: String,
    override var comando: String,
    override var data: Long,
    override var codUsuarioErp: String,
    override var nomeUsuarioErp: String,
    var mensagem: String
) : Mensagem() {
    var origem: String = "INTEGRADOR_RM"
}
