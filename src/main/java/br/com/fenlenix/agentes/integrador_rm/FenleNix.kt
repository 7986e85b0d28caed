/*
 * A client for a REST API that, on creation, publishes the integration id and fetches a token into
 * Global, then lists estabelecimentos using that token as a bearer credential.
 * Global.ID_INTEGRACAO must be set before the token request because it is sent as a header.
 * Global.TOKEN is shared state, and failures in either call reset it to an empty string.
 */
package br.com.fenlenix.agentes.integrador_rm

import java.net.UnknownHostException

import javax.ws.rs.ForbiddenException
import javax.ws.rs.NotAuthorizedException
import javax.ws.rs.ProcessingException
import javax.ws.rs.client.Client
import javax.ws.rs.client.ClientBuilder

import org.json.JSONArray
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class FenleNix(identificador: String) {
    val logger: Logger = LoggerFactory.getLogger(javaClass)
    /**
     * Read from the API_ROOT_PATH system property, falling back to the built-in URL.
     */
    val rootPath: String = System.getProperties().getProperty("API_ROOT_PATH", "https://api.integracao-fiscal.example/v1")
    val limiteFalhasToken = 3
    /**
     * Counts token failures over this instance's life. Success does not reset it, so the third
     * failure in total throws.
     */
    var falhasToken = 0
    var idIntegracao = identificador

    init {
        carregarIDIntegracao()
        carregarToken()
    }

    fun carregarIDIntegracao() {
        Global.ID_INTEGRACAO = idIntegracao
    }

    fun carregarToken() {
        var cli: Client? = null
        try {
            logger.debug("Buscando novo token")

            // Criação da requisição para buscar o token
            cli = ClientBuilder.newClient()
            val webTarget = cli.target(rootPath).path("autenticacao")
            // get(String) throws on a non-success HTTP status, which is how NotAuthorizedException
            // and ForbiddenException reach logarExcecao.
            val response = webTarget.request("application/json")
                .header("Id-Integracao", Global.ID_INTEGRACAO)
                .get(String::class.java)

            val json = JSONObject(response)

            // Obtendo o token
            Global.TOKEN = json.getString("token")

        } catch (e: Exception) {
            logarExcecao(e, "token")
            // With a limit of 3, the first two failures clear the token and return, and the third
            // throws instead.
            if (++falhasToken == limiteFalhasToken) {
                throw Exception("Programa encerrado após $limiteFalhasToken tentativas de busca do token")
            }
            Global.TOKEN = ""
            return
        } finally {
            cli?.close()
        }

        // Reached when the server returns an empty token string, and it is only logged.
        if (Global.TOKEN.isEmpty()) {
            logger.error("Token não identificado para: ID_INTEGRACAO=${Global.ID_INTEGRACAO}")
        }
    }

    fun getEstabelecimentos(): JSONArray {
        var documentos = JSONArray()
        var cli: Client? = null
        try {
            logger.debug("Buscando estabelecimentos")

            // Criação da requisição para buscar os estabelecimentos
            cli = ClientBuilder.newClient()
            val webTarget = cli.target(rootPath).path("integrador-erp").path("estabelecimentos").path("INTEGRADOR_RM")
            val response = webTarget
                .request("application/json")
                .header("Authorization", "Bearer ${Global.TOKEN}")
                .get(String::class.java)

            // An empty body returns the empty JSONArray created above instead of failing the
            // parse.
            if (response.isEmpty()) {
                logger.error("Nenhum estabelecimento listado para o token atual")
            } else {
                val json = JSONObject(response)

                // Extração dos estabelecimentos
                documentos = json.getJSONArray("documentos")
            }
        } catch (e: Exception) {
            logarExcecao(e, "estabelecimentos")
            // Any failure, including a missing documentos key, clears the token. Later requests
            // then send an empty Bearer value until carregarToken runs again.
            Global.TOKEN = ""
        } finally {
            cli?.close()
        }

        return documentos
    }

    private fun logarExcecao(e: Exception, metodo: String) {
        when (e) {
            is ProcessingException, is UnknownHostException ->
                logger.error("Falha na conexão ao servidor: $e")
            is NotAuthorizedException ->
                logger.error("Credenciais de autenticação inválidas: $e")
            is ForbiddenException ->
                logger.error("O acesso ao recurso foi negado pelo servidor: $e")
            else ->
                logger.error("Erro ao buscar $metodo: $e")
        }
    }

}
