/*
 * Holds one record built from constructor values, with the remaining fields assigned afterwards as
 * mutable properties; nothing here checks or converts the string fields.
 */
package br.com.fenlenix.agentes.integrador_rm

import java.sql.Date

class TNFeEntrada(var codColigada: Int?,
                  var codFilial: Int?,
                  var codColcfo: Int?,
                  var codCfo: String?,
                  var chaveAcesso: String,
                  var dataEmissao: String,
                  var numero: String,
                  var dataAutorizacao: String,
                  var status: String,
                  var xml: String
) {

    /**
     * Reading any lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataAtualizacao: Date
    var importadosSefaz = 0
    var idMov = 0
    lateinit var recCreatedBy: String
    lateinit var recCreatedOn: Date
    lateinit var recModifiedBy: String
    lateinit var recModifiedOn: Date
    var tipoXML = 0
    var id = 0

}
