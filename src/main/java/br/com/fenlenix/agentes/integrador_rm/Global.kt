/*
 * Process-wide mutable settings kept in a companion object: token, integration id, permitted CNPJ
 * list and integrator user name.
 */
package br.com.fenlenix.agentes.integrador_rm

import org.json.JSONArray

class Global {

    companion object {

        @JvmStatic
        var TOKEN = ""

        @JvmStatic
        var ID_INTEGRACAO = ""

        @JvmStatic
        var CNPJS = JSONArray()

        fun isCNPJLiberado(cnpj: String): Boolean {
            // Matches against the JSONArray elements, so it is false until CNPJS is filled.
            return cnpj in CNPJS
        }

        fun isCnpjsCarregados(): Boolean {
            return !CNPJS.isEmpty
        }

        @JvmStatic
        var USUARIO_INTEGRADOR_RM = "cnfe"

    }

}
