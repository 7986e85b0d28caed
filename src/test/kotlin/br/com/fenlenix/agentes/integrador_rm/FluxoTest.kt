/*
 * Runs the whole program once for the class, with main() on a daemon thread, its configuration in
 * a temporary APP_HOME, an ERP server over a named H2 database, and an API server that gives
 * integration 7 three destination CNPJs. Tests drop files into INPUT, then poll the SQLite queue,
 * the ERP tables and the JSON notices in OUTPUT until the expected state appears. The program and
 * both databases are shared by every test, so each test uses its own document numbers to keep keys
 * apart.
 */
package br.com.fenlenix.agentes.integrador_rm

import br.com.fenlenix.agentes.integrador_rm.Documentos.chave
import br.com.fenlenix.agentes.integrador_rm.parser.TipoXML
import java.io.File
import java.nio.file.Files
import java.sql.DriverManager
import main
import org.json.JSONObject
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import stubs.api.ApiStandIn
import stubs.erp.ErpStandIn

/**
 * The program as main() starts it, against both stand-ins: a file in INPUT, the queue, the ERP and
 * the notices in OUTPUT (jobs J6 to J10).
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class FluxoTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive while no connection is open, which
     * matters because the helpers below open and close their own connections.
     */
    private val erpUrl = "jdbc:h2:mem:erp-fluxo;MODE=MSSQLServer;DB_CLOSE_DELAY=-1"
    private val appHome: File = Files.createTempDirectory("integrador").toFile()
    private val input = File(appHome, "input")
    private val output = File(appHome, "output")
    private val error = File(appHome, "error")

    /**
     * emitente is put in FCFO by cadastrarEmitente when a test needs it, and no test registers
     * emitenteSemCadastro. destinatario has branch 3 and is enabled; destinatarioSemFilial is
     * enabled but has no GFILIAL row. destinatarioNaoHabilitado is not in the API's list, and
     * tomadorNfse has branch 4.
     */
    private val emitente = "11444777000161"
    private val emitenteSemCadastro = "60746948000112"
    private val destinatario = "11222333000181"
    private val destinatarioSemFilial = "45997418000153"
    private val destinatarioNaoHabilitado = "19131243000197"
    private val tomadorNfse = "44555666000181"

    /**
     * PER_CLASS lets this non-static method run once before all tests, so main() starts only once.
     */
    @BeforeAll
    fun iniciarPrograma() {
        val erp = ErpStandIn(0, erpUrl, "sa", "stub").start()
        // Id 7 is the ID_INTEGRACAO in the configuration below, and the three CNPJs are the
        // enabled destinations.
        val dados = File(appHome, "api.properties").apply { writeText("7=$destinatario,$destinatarioSemFilial,$tomadorNfse\n") }
        val api = ApiStandIn(0, dados.toPath()).start()
        File(appHome, "conf").mkdirs()
        File(appHome, "database").mkdirs()
        File(appHome, "conf/config.properties").writeText(
            """
            INPUT=${input.path}
            OUTPUT=${output.path}
            ERROR=${error.path}
            DATABASE_USER=sa
            DATABASE_PASSWORD=stub
            DATABASE_HOST_NAME=127.0.0.1
            DATABASE_PORT=${erp.port}
            DATABASE_NAME=erp
            SQLITE_DATABASE_NAME=fila.db
            INTERVAL_INPUT=200
            INTERVAL_QUEUE=200
            INTERVAL_TNFEENTRADA=300
            INTERVAL_ESTABELECIMENTOS=60000
            ID_INTEGRACAO=7
            """.trimIndent().replace("\\", "\\\\")
        )
        // CGC is stored masked and the IE with punctuation. The NF-e's unpunctuated IE
        // 110042490114 must still find branch 3.
        erp("INSERT INTO GFILIAL (CODCOLIGADA, CODFILIAL, CGC, INSCRICAOESTADUAL) VALUES (1, 3, ?, '110.042.490.114')", destinatario.mascara())
        erp("INSERT INTO GFILIAL (CODCOLIGADA, CODFILIAL, CGC) VALUES (1, 4, ?)", tomadorNfse.mascara())
        System.setProperty("APP_HOME", appHome.path)
        System.setProperty("API_ROOT_PATH", api.rootPath)
        // main() runs on a daemon thread so the JVM can exit when the tests end.
        Thread { main() }.apply { isDaemon = true }.start()
        // Start-up counts as done once the CNPJ list is in Global and the queue database file
        // exists. Without this wait, the first test would race the program.
        esperar(30_000) { Global.isCnpjsCarregados() && File(appHome, "database/fila.db").exists() }
    }

    @Test
    fun `J6 intake queues known documents and rejects the rest`() {
        // Five drops: an NF-e from an unregistered emitter, a CT-e, a text file, an XML that no
        // type matches, and an NF-e to a destination the API did not enable.
        val nfe = chave(emitenteSemCadastro, "55", 601)
        val naoHabilitada = chave(emitente, "55", 602)
        soltar("nfe-601.xml", Documentos.nfe(nfe, 601, emitenteSemCadastro, destinatario))
        soltar("cte-601.xml", Documentos.cte(chave(emitente, "57", 601), 601, emitente, destinatario))
        soltar("leia-me.txt", "não é XML")
        soltar("pedido.xml", "<pedido><numero>1</numero></pedido>")
        soltar("nfe-602.xml", Documentos.nfe(naoHabilitada, 602, emitente, destinatarioNaoHabilitado))

        // Both non-documents land in ERROR. The NF-e is queued even though its emitter is unknown,
        // with its CNPJs stored masked.
        esperar { fila(nfe) != null && File(error, "pedido.xml").exists() && File(error, "leia-me.txt").exists() }
        assertEquals(emitenteSemCadastro.mascara(), fila(nfe)!!["CNPJEMIT"])
        assertEquals(destinatario.mascara(), fila(nfe)!!["CNPJDEST"])
        esperar { fila(chave(emitente, "57", 601)) != null }

        // The destination that is not enabled gets an ALERTA_3 notice with ERRO_NAOHABILITADO's
        // text, and no queue row.
        val aviso = aviso(naoHabilitada)
        assertEquals("ALERTA_3", aviso.getString("comando"))
        assertEquals(SQLite.StatusFila.ERRO_NAOHABILITADO.descricao, aviso.getString("mensagem"))
        assertNull(fila(naoHabilitada))

        // Sent again while it waits for its emitter: the queued row is updated, not doubled.
        esperar { status(nfe) == SQLite.StatusFila.ERRO_EMIT.id }
        // Same key under a new file name: the row's NOMEARQUIVO changes, and the count of rows for
        // the key stays at 1.
        soltar("nfe-601-de-novo.xml", Documentos.nfe(nfe, 601, emitenteSemCadastro, destinatario))
        esperar { fila(nfe)!!["NOMEARQUIVO"] == "nfe-601-de-novo.xml" }
        assertEquals(1, filaQuantidade(nfe))
    }

    @Test
    fun `J7 queue to ERP writes TNFEENTRADA or tells what is missing`() {
        cadastrarEmitente(emitente)
        val nfe = chave(emitente, "55", 701)
        soltar("nfe-701.xml", Documentos.nfe(nfe, 701, emitente, destinatario))
        esperar { status(nfe) == SQLite.StatusFila.AGUARDANDO_IDMOV.id }
        // The ERP row has status V, branch 3 found through destinatario, and an emission date that
        // keeps dhEmi's clock time of 10:15 as written.
        val linha = erpLinha("SELECT ID, STATUS, CODFILIAL, CODCFO, DATAEMISSAO FROM TNFEENTRADA WHERE CHAVEACESSO = ?", nfe)!!
        assertEquals("V", linha["STATUS"])
        assertEquals(3, linha["CODFILIAL"])
        assertTrue(linha["DATAEMISSAO"].toString().startsWith("2024-05-10 10:15"))
        val contador = erpLinha("SELECT VALAUTOINC FROM GAUTOINC WHERE CODAUTOINC = 'ID' AND CODSISTEMA = 'T'")!!
        // The row's ID comes from the GAUTOINC counter, so it lies between 1 and the counter's
        // current value.
        assertTrue(linha["ID"] as Int in 1..contador["VALAUTOINC"] as Int)
        assertEquals("DFE_DISPONIVEL_LANCAMENTO", aviso(nfe).getString("comando"))

        val semEmit = chave(emitenteSemCadastro, "55", 702)
        soltar("nfe-702.xml", Documentos.nfe(semEmit, 702, emitenteSemCadastro, destinatario))
        esperar { status(semEmit) == SQLite.StatusFila.ERRO_EMIT.id }
        assertEquals("${SQLite.StatusFila.ERRO_EMIT.descricao}: ${emitenteSemCadastro.mascara()}", aviso(semEmit).getString("mensagem"))

        val semFilial = chave(emitente, "55", 703)
        soltar("nfe-703.xml", Documentos.nfe(semFilial, 703, emitente, destinatarioSemFilial))
        esperar { status(semFilial) == SQLite.StatusFila.ERRO_DEST.id }
        assertEquals("${SQLite.StatusFila.ERRO_DEST.descricao}: ${destinatarioSemFilial.mascara()}", aviso(semFilial).getString("mensagem"))

        val duplicada = chave(emitente, "55", 704)
        // A row with this key is put in the ERP before the file is dropped, so the queue row ends
        // as ERRO_REGDUP.
        erp("INSERT INTO TNFEENTRADA (CODCOLIGADA, ID, CHAVEACESSO, STATUS) VALUES (1, 9704, ?, 'V')", duplicada)
        soltar("nfe-704.xml", Documentos.nfe(duplicada, 704, emitente, destinatario))
        esperar { status(duplicada) == SQLite.StatusFila.ERRO_REGDUP.id }
    }

    @Test
    fun `J8 cancellations cancel unposted documents, wait for missing ones and refuse posted ones`() {
        cadastrarEmitente(emitente)
        val nfe = chave(emitente, "55", 801)
        soltar("nfe-801.xml", Documentos.nfe(nfe, 801, emitente, destinatario))
        esperar { status(nfe) == SQLite.StatusFila.AGUARDANDO_IDMOV.id }
        // Cancelled before posting: the ERP row turns to C and the queue row to CANCELADO.
        soltar("canc-801.xml", Documentos.cancelamentoNFe(nfe, emitente))
        esperar { statusErp(nfe) == "C" && status(nfe) == SQLite.StatusFila.CANCELADO.id }

        val cte = chave(emitente, "57", 802)
        soltar("cte-802.xml", Documentos.cte(cte, 802, emitente, destinatario))
        esperar { status(cte) == SQLite.StatusFila.AGUARDANDO_IDMOV.id }
        soltar("canc-cte-802.xml", Documentos.cancelamentoCTe(cte, emitente))
        esperar { statusErp(cte) == "C" && status(cte) == SQLite.StatusFila.CANCELADO.id }

        val antes = chave(emitente, "55", 803)
        // The cancellation comes first and waits as CANC_AGUARDANDO_DOC until the NF-e arrives.
        // The NF-e then ends cancelled in both places.
        soltar("canc-803.xml", Documentos.cancelamentoNFe(antes, emitente))
        esperar { status(antes) == SQLite.StatusFila.CANC_AGUARDANDO_DOC.id }
        soltar("nfe-803.xml", Documentos.nfe(antes, 803, emitente, destinatario))
        esperar { statusErp(antes) == "C" && status(antes) == SQLite.StatusFila.CANCELADO.id }

        val lancada = chave(emitente, "55", 804)
        soltar("nfe-804.xml", Documentos.nfe(lancada, 804, emitente, destinatario))
        esperar { status(lancada) == SQLite.StatusFila.AGUARDANDO_IDMOV.id }
        // Setting IDMOV in the ERP is what the queue follows to IMPORTADO.
        erp("UPDATE TNFEENTRADA SET IDMOV = 5804 WHERE CHAVEACESSO = ?", lancada)
        esperar { status(lancada) == SQLite.StatusFila.IMPORTADO.id }
        soltar("canc-804.xml", Documentos.cancelamentoNFe(lancada, emitente))
        // The document and its cancellation share the key, so the type picks the cancellation's
        // row. That row ends as ERRO_CANC while the ERP row stays V.
        esperar { status(lancada, TipoXML.NFE_CANC.codTipo) == SQLite.StatusFila.ERRO_CANC.id }
        assertEquals("V", statusErp(lancada))

        // NFS-e: the cancellation finds its document by emitter, number and municipality.
        cadastrarEmitente("11222333000181")
        // This is the queue key of the NFS-e in the sample nfse-abrasf202.xml. Its cancellation is
        // queued under a key of its own, checked at the end.
        val nfse = "nfse3509502112223330001811523A7F3K9Q2"
        soltar("nfse-1523.xml", amostra("nfse-abrasf202.xml"))
        esperar { status(nfse) == SQLite.StatusFila.AGUARDANDO_IDMOV.id }
        soltar("canc-nfse-1523.xml", amostra("nfse-canc-abrasf.xml"))
        esperar { statusErp(nfse) == "C" && status(nfse) == SQLite.StatusFila.CANCELADO.id }
        assertEquals(SQLite.StatusFila.CANCELADO.id, status("nfsecanc3509502112223330001811523"))
    }

    @Test
    fun `J9 posting and unposting in the ERP give ATUALIZAR and DESATUALIZAR notices`() {
        cadastrarEmitente(emitente)
        val nfe = chave(emitente, "55", 901)
        soltar("nfe-901.xml", Documentos.nfe(nfe, 901, emitente, destinatario))
        esperar { status(nfe) == SQLite.StatusFila.AGUARDANDO_IDMOV.id }

        // RECMODIFIEDBY's value reaches the ATUALIZAR notice as codUsuarioErp.
        erp("UPDATE TNFEENTRADA SET IDMOV = 4901, RECMODIFIEDBY = 'maria.souza' WHERE CHAVEACESSO = ?", nfe)
        esperar { status(nfe) == SQLite.StatusFila.IMPORTADO.id }
        val atualizar = aviso(nfe)
        assertEquals("ATUALIZAR", atualizar.getString("comando"))
        assertEquals("maria.souza", atualizar.getString("codUsuarioErp"))

        erp("UPDATE TNFEENTRADA SET IDMOV = NULL WHERE CHAVEACESSO = ?", nfe)
        esperar { status(nfe) == SQLite.StatusFila.AGUARDANDO_IDMOV.id }
        assertEquals("DESATUALIZAR", aviso(nfe).getString("comando"))
    }

    @Test
    fun `J10 a document waiting for its emitter goes on once the emitter is registered`() {
        val novoEmitente = "33000167000101"
        val nfe = chave(novoEmitente, "55", 1001)
        soltar("nfe-1001.xml", Documentos.nfe(nfe, 1001, novoEmitente, destinatario))
        esperar { status(nfe) == SQLite.StatusFila.ERRO_EMIT.id }
        assertNull(statusErp(nfe))

        cadastrarEmitente(novoEmitente)
        // Waits up to 40 s, rather than the default 15 s, for the queued document to go on after
        // the new emitter is registered.
        esperar(40_000) { status(nfe) == SQLite.StatusFila.AGUARDANDO_IDMOV.id }
        assertNotNull(statusErp(nfe))
    }

    private fun String.mascara() = aplicaMascaraCNPJ()

    private fun amostra(nome: String) = javaClass.getResource("/nfse/$nome")!!.readText()

    private fun soltar(nome: String, conteudo: String) {
        // The file is written outside INPUT and then renamed into it, so the program does not read
        // a half-written file. The rename must succeed.
        val tmp = File(appHome, "$nome.tmp").apply { writeText(conteudo) }
        assertTrue(tmp.renameTo(File(input, nome)))
    }

    private fun esperar(limite: Long = 15_000, condicao: () -> Boolean) {
        val fim = System.currentTimeMillis() + limite
        while (!condicao()) {
            assertFalse(System.currentTimeMillis() > fim, "condição não atingida em $limite ms")
            Thread.sleep(100)
        }
    }

    private fun aviso(chave: String): JSONObject {
        val arquivo = File(output, "$chave.erp.json")
        // Waits until the file ends with a closing brace, so a notice still being written is not
        // parsed.
        esperar { arquivo.exists() && arquivo.readText().endsWith("}") }
        return JSONObject(arquivo.readText())
    }

    /**
     * H2's MERGE ... KEY inserts or updates, so registering the same emitter again in a later test
     * does not fail. The supplier goes in coligada 0, with the code F plus the CNPJ's first 8
     * digits.
     */
    private fun cadastrarEmitente(cnpj: String) =
        erp("MERGE INTO FCFO (CODCOLIGADA, CODCFO, CGCCFO, ATIVO) KEY (CODCOLIGADA, CODCFO) VALUES (0, ?, ?, 1)", "F" + cnpj.take(8), cnpj.mascara())

    private fun erp(sql: String, vararg valores: Any) = DriverManager.getConnection(erpUrl, "sa", "").use { c ->
        c.prepareStatement(sql).use { st -> valores.forEachIndexed { i, v -> st.setObject(i + 1, v) }; st.executeUpdate() }
    }

    private fun erpLinha(sql: String, vararg valores: Any): Map<String, Any?>? = linha(DriverManager.getConnection(erpUrl, "sa", ""), sql, *valores)

    private fun statusErp(chave: String) = erpLinha("SELECT STATUS FROM TNFEENTRADA WHERE CHAVEACESSO = ?", chave)?.get("STATUS")

    /**
     * tipo is bound twice, and null matches every type. ORDER BY returns the lowest type first, so
     * a document's row (NFE 1) comes before its cancellation's row (NFE_CANC 4).
     */
    private fun fila(chave: String, tipo: Int? = null): Map<String, Any?>? = linha(
        DriverManager.getConnection("jdbc:sqlite:" + File(appHome, "database/fila.db").path),
        "SELECT * FROM QUEUE WHERE CHAVE = ? AND (? IS NULL OR FKTIPODOCUMENTO = ?) ORDER BY FKTIPODOCUMENTO", chave, tipo, tipo
    )

    private fun status(chave: String, tipo: Int? = null) = fila(chave, tipo)?.get("FKSTATUS")

    private fun filaQuantidade(chave: String) = linha(
        DriverManager.getConnection("jdbc:sqlite:" + File(appHome, "database/fila.db").path),
        "SELECT COUNT(*) AS N FROM QUEUE WHERE CHAVE = ?", chave
    )!!["N"]

    /**
     * Closes the connection after reading and returns only the first row. Column labels are
     * upper-cased, so keys like STATUS work whatever case the driver gives.
     */
    private fun linha(conexao: java.sql.Connection, sql: String, vararg valores: Any?): Map<String, Any?>? = conexao.use { c ->
        c.prepareStatement(sql).use { st ->
            valores.forEachIndexed { i, v -> st.setObject(i + 1, v) }
            st.executeQuery().use { rs ->
                if (!rs.next()) null else (1..rs.metaData.columnCount).associate { rs.metaData.getColumnLabel(it).uppercase() to rs.getObject(it) }
            }
        }
    }
}
