// Stands in for the integration web API (test/dev stand-in): issues tokens to the integration ids
// listed in a plain data file and lists, per token, the CNPJs that file enables for its id.
package stubs.api

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetSocketAddress
import java.nio.file.Files
import java.nio.file.Path
import java.security.SecureRandom
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap

/**
 * Data file: a properties file, one line per integration id, `ID=cnpj1,cnpj2` (14 digits each).
 * It is read again on every request, so edits take effect while the stand-in runs.
 */
class ApiStandIn(private val requestedPort: Int, private val dataFile: Path) {
    private var server: HttpServer? = null
    private val tokens = ConcurrentHashMap<String, String>() // token -> integration id
    private val random = SecureRandom()

    val port: Int
        get() = server?.address?.port ?: error("stand-in not started")

    val rootPath: String
        get() = "http://127.0.0.1:$port/v1"

    fun start(): ApiStandIn {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", requestedPort), 0)
        s.createContext("/v1/autenticacao") { ex -> answer(ex) { autenticacao(it) } }
        s.createContext("/v1/integrador-erp/estabelecimentos/INTEGRADOR_RM") { ex -> answer(ex) { estabelecimentos(it) } }
        s.createContext("/") { ex -> answer(ex) { 404 to JSONObject().put("erro", "not found") } }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun autenticacao(ex: HttpExchange): Pair<Int, JSONObject> {
        val id = ex.requestHeaders.getFirst("Id-Integracao")?.trim()
        if (id.isNullOrEmpty() || readData().getProperty(id) == null) {
            return 401 to JSONObject().put("erro", "Id-Integracao desconhecido")
        }
        val bytes = ByteArray(24).also { random.nextBytes(it) }
        val token = bytes.joinToString("") { "%02x".format(it) }
        tokens[token] = id
        return 200 to JSONObject().put("token", token)
    }

    private fun estabelecimentos(ex: HttpExchange): Pair<Int, JSONObject> {
        val auth = ex.requestHeaders.getFirst("Authorization")?.trim() ?: ""
        val token = if (auth.startsWith("Bearer ", ignoreCase = true)) auth.substring(7).trim() else ""
        val id = tokens[token] ?: return 401 to JSONObject().put("erro", "token invalido")
        val cnpjs = (readData().getProperty(id) ?: "")
            .split(',', ';', ' ', '\t')
            .map { it.filter(Char::isDigit) }
            .filter { it.length == 14 }
        return 200 to JSONObject().put("documentos", JSONArray(cnpjs))
    }

    private fun readData(): Properties {
        val p = Properties()
        if (Files.isRegularFile(dataFile)) Files.newBufferedReader(dataFile).use { p.load(it) }
        return p
    }

    private fun answer(ex: HttpExchange, handler: (HttpExchange) -> Pair<Int, JSONObject>) {
        try {
            val path = ex.requestURI.path.trimEnd('/')
            val (status, body) = try {
                when {
                    path != ex.httpContext.path && ex.httpContext.path != "/" -> 404 to JSONObject().put("erro", "not found")
                    ex.requestMethod != "GET" -> 405 to JSONObject().put("erro", "method not allowed")
                    else -> handler(ex)
                }
            } catch (e: Exception) {
                500 to JSONObject().put("erro", e.toString())
            }
            val bytes = body.toString().toByteArray(Charsets.UTF_8)
            ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.write(bytes)
        } finally {
            ex.close()
        }
    }
}
