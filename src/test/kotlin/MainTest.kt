/*
 * Runs the configuration loader and main() against a temporary APP_HOME. The tests check what a
 * first start writes and what a start without a token leaves behind.
 */
import br.com.fenlenix.agentes.integrador_rm.Global
import br.com.fenlenix.agentes.integrador_rm.PropertiesFile
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import java.util.Properties
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class MainTest {

    private val appHome: File = Files.createTempDirectory("app-home").toFile().apply {
        File(this, "conf").mkdirs()
        File(this, "database").mkdirs()
    }

    @AfterEach
    fun limpar() {
        // APP_HOME, API_ROOT_PATH and Global.TOKEN are process-wide, so each test resets them for
        // the test classes that run after it.
        System.clearProperty("APP_HOME")
        System.clearProperty("API_ROOT_PATH")
        Global.TOKEN = ""
    }

    @Test
    fun `first start writes the defaults, later starts read the file`() {
        System.setProperty("APP_HOME", appHome.path)
        val arquivo = File(appHome, "conf/config.properties")

        val criado = PropertiesFile().prop
        assertTrue(arquivo.exists())
        assertEquals("integrador-rm.db", criado.getProperty("SQLITE_DATABASE_NAME"))
        assertEquals("60000", criado.getProperty("INTERVAL_ESTABELECIMENTOS"))
        // The file on disk holds 15 keys after the first start, so adding or dropping a default
        // changes this count.
        assertEquals(15, Properties().apply { arquivo.reader().use { load(it) } }.size)

        arquivo.appendText("ID_INTEGRACAO=42\n")
        assertEquals("42", PropertiesFile().prop.getProperty("ID_INTEGRACAO"))
    }

    @Test
    fun `without a token main opens nothing and returns`() {
        // The socket is opened and closed at once, so nothing listens on that port and the call to
        // the API at this root fails.
        val portaFechada = ServerSocket(0).use { it.localPort }
        System.setProperty("APP_HOME", appHome.path)
        System.setProperty("API_ROOT_PATH", "http://127.0.0.1:$portaFechada/v1")

        main()

        assertTrue(File(appHome, "conf/config.properties").exists())
        assertEquals("", Global.TOKEN)
        assertFalse(File(appHome, "database/integrador-rm.db").exists())
    }
}
