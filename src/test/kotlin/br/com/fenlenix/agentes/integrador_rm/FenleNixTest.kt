/*
 * Each test starts the API server from a properties file that maps integration id 1 to two CNPJs,
 * and points API_ROOT_PATH at it. The FenleNix constructor fetches the token, and
 * getEstabelecimentos fetches the CNPJ list with that token. Listener's estabelecimentosListen
 * loads the list into Global.
 */
package br.com.fenlenix.agentes.integrador_rm

import org.json.JSONArray
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import stubs.api.ApiStandIn
import java.nio.file.Files
import java.nio.file.Path
import java.sql.DriverManager

/** J2 and J3 (shared/DESIGN.md) through FenleNix and Listener, against the integration web API stand-in. */
class FenleNixTest {
    @TempDir
    lateinit var dir: Path
    private lateinit var api: ApiStandIn
    private val cnpjs = listOf("11222333000181", "45997418000153")

    @BeforeEach
    fun setUp() {
        val data = dir.resolve("api-data.properties")
        // One line per integration id: the id, then its CNPJs joined by commas.
        Files.writeString(data, "1=${cnpjs.joinToString(",")}\n")
        api = ApiStandIn(0, data).start()
        System.setProperty("API_ROOT_PATH", api.rootPath)
        // Global is shared across tests, so TOKEN and CNPJS are emptied before and after each one.
        Global.TOKEN = ""
        Global.CNPJS = JSONArray()
    }

    @AfterEach
    fun tearDown() {
        api.stop()
        System.clearProperty("API_ROOT_PATH")
        Global.TOKEN = ""
        Global.CNPJS = JSONArray()
    }

    @Test
    fun `known id gets a token and the enabled CNPJs`() {
        val client = FenleNix("1")
        assertEquals("1", Global.ID_INTEGRACAO)
        assertTrue(Global.TOKEN.isNotBlank())
        assertEquals(cnpjs, client.getEstabelecimentos().map { it as String })
    }

    @Test
    fun `unknown id leaves the token empty and the third failed fetch throws`() {
        // A token left from before must be cleared by the failed fetch in the constructor, not
        // kept.
        Global.TOKEN = "previous"
        val client = FenleNix("99")
        assertEquals("", Global.TOKEN)
        // The constructor's attempt and this one fail without throwing. The next one, the third,
        // throws.
        client.carregarToken()
        assertEquals("", Global.TOKEN)
        assertThrows(Exception::class.java) { client.carregarToken() }
    }

    @Test
    fun `a token the API never issued gives no CNPJs and clears the token`() {
        val client = FenleNix("1")
        // Swaps the issued token for one the API rejects: the list comes back empty and the
        // rejected token is wiped.
        Global.TOKEN = "not-issued"
        assertTrue(client.getEstabelecimentos().isEmpty)
        assertEquals("", Global.TOKEN)
    }

    @Test
    fun `the establishments listener loads the CNPJ list`() {
        // APP_HOME is saved here and restored in finally, since the listener's SQLite file goes
        // under APP_HOME/database and other tests read the same property.
        val appHome = System.getProperty("APP_HOME")
        System.setProperty("APP_HOME", dir.toString())
        Files.createDirectories(dir.resolve("database"))
        try {
            // As Main does: the client fetches the token, then the listener thread starts.
            val client = FenleNix("1")
            val listener = Listener(
                dir.resolve("input"), dir.resolve("output"), dir.resolve("error"),
                SQLite("fenlenix-test.db"), DAO(DriverManager.getConnection("jdbc:h2:mem:fenlenix-test")), client
            )
            // One pass, then the loop sleeps for good and touches Global no more.
            listener.intervalEstabelecimentos = Long.MAX_VALUE
            // Runs on a daemon thread, so its loop cannot keep the JVM alive after the tests.
            Thread(listener.estabelecimentosListen).apply { isDaemon = true }.start()

            val deadline = System.currentTimeMillis() + 10_000
            // Polls every 50 ms for up to 10 s, after which the assertion reports a list that
            // never loaded.
            while (!Global.isCnpjsCarregados() && System.currentTimeMillis() < deadline) Thread.sleep(50)
            assertTrue(Global.isCnpjsCarregados())
            cnpjs.forEach { assertTrue(Global.isCNPJLiberado(it)) }
            assertFalse(Global.isCNPJLiberado("11444777000161"))
        } finally {
            if (appHome == null) System.clearProperty("APP_HOME") else System.setProperty("APP_HOME", appHome)
        }
    }
}
