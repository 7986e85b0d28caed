/*
 * Each test starts its own ERP server over a fresh H2 database and connects DAO to it through
 * DatabaseConnection. It sets up rows with plain JDBC straight in H2, so the assertions see both
 * what DAO reads and what it writes. The tests cover the GAUTOINC counter row, the TNFEENTRADA
 * inserts that take ids from it, the supplier and branch look-ups, and the listing of validated
 * rows without IDMOV.
 */
package br.com.fenlenix.agentes.integrador_rm

import java.sql.Connection
import java.sql.DriverManager
import java.sql.SQLException
import java.time.Duration
import java.util.UUID
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTimeoutPreemptively
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import stubs.erp.ErpStandIn

/** DAO against the ERP stand-in (stubs/erp: a TDS server over an in-memory H2), through the real driver. */
class DAOTest {
    /**
     * A random UUID gives every test instance its own in-memory database, so rows from one test do
     * not reach another.
     */
    private val h2Url = "jdbc:h2:mem:erp-${UUID.randomUUID()};MODE=MSSQLServer"
    private lateinit var standIn: ErpStandIn
    private lateinit var connection: Connection
    private lateinit var dao: DAO

    @BeforeEach
    fun start() {
        standIn = ErpStandIn(0, h2Url, "sa", "secret").start()
        // This call takes the host, port and database branch of getConnectionSQLServer. The J5
        // test takes the other branch, with a full URL and empty parts.
        connection = DatabaseConnection().getConnectionSQLServer("sa", "secret", "localhost", standIn.port, "CorporeRM", null, null)!!
        dao = DAO(connection)
    }

    @AfterEach
    fun stop() {
        connection.close()
        standIn.stop()
    }

    /** Rows are set up beside the program, straight in the stand-in's H2 database. */
    private fun erp(vararg sql: String) = DriverManager.getConnection(h2Url, "sa", "").use { c ->
        c.createStatement().use { st -> sql.forEach { st.execute(it) } }
    }

    /**
     * Moves to the first row once and hands it to read. Every use here is a query that returns
     * exactly one row, such as COUNT(*).
     */
    private fun <T> erpQuery(sql: String, read: (java.sql.ResultSet) -> T): T = DriverManager.getConnection(h2Url, "sa", "").use { c ->
        c.createStatement().use { st -> st.executeQuery(sql).use { rs -> rs.next(); read(rs) } }
    }

    /**
     * tipoXML 1 is TipoXML.NFE's codTipo. Only chave varies between these rows, so the key is what
     * tells them apart.
     */
    private fun entrada(chave: String) = TNFeEntrada(1, 2, 0, "F001", chave, "2024-03-04T10:20:30-03:00", "55", "2024-03-04T11:00:00", "V", "<nfeProc/>")
        .apply { tipoXML = 1 }

    @Test
    fun `J5 both connection branches reach the ERP and the GAUTOINC row is created only once`() {
        assertTrue(dao.inserirRegistroNoGAutoInc())
        assertFalse(dao.inserirRegistroNoGAutoInc())
        assertEquals(1, erpQuery("SELECT COUNT(*) FROM GAUTOINC WHERE CODAUTOINC = 'ID' AND CODSISTEMA = 'T'") { it.getInt(1) })

        val url = "jdbc:sqlserver://localhost:${standIn.port};databaseName=CorporeRM;user=sa;password=secret"
        DatabaseConnection().getConnectionSQLServer("", "", "", 0, "CorporeRM", null, url)!!.use { viaUrl ->
            assertFalse(DAO(viaUrl).inserirRegistroNoGAutoInc())
        }
        // Same server with a wrong password: the driver refuses the login with a SQLException that
        // carries this error code.
        val refused = assertThrows(SQLException::class.java) {
            DriverManager.getConnection("jdbc:sqlserver://localhost:${standIn.port};databaseName=CorporeRM;user=sa;password=wrong")
        }
        assertEquals(18456, refused.errorCode)
    }

    @Test
    fun `insertTNFeEntrada reserves the next GAUTOINC id for each row, and inserts nothing without that row`() {
        // Without the GAUTOINC row the insert must come back false. The preemptive timeout turns a
        // hang into a failure after 10 s.
        assertFalse(assertTimeoutPreemptively<Boolean>(Duration.ofSeconds(10)) { dao.insertTNFeEntrada(entrada("SEMID")) })
        assertNull(dao.findTNFeEntradaByChave("SEMID"))

        dao.inserirRegistroNoGAutoInc()
        assertTrue(dao.insertTNFeEntrada(entrada("CHAVE1")))
        assertTrue(dao.insertTNFeEntrada(entrada("CHAVE2")))

        // Ids follow the counter: the first reserved id is 1, the next is 2, and
        // buscaNovoIdGAutoInc reads 2 afterwards.
        assertEquals(1, dao.findTNFeEntradaByChave("CHAVE1")!!.id)
        assertEquals(2, dao.findTNFeEntradaByChave("CHAVE2")!!.id)
        assertEquals(2, dao.buscaNovoIdGAutoInc())
        // The emission timestamp 2024-03-04T10:20:30-03:00 comes back as the date 2024-03-04
        // alone.
        assertEquals("2024-03-04", dao.findTNFeEntradaByChave("CHAVE1")!!.dataEmissao)
    }

    @Test
    fun `findEmissor prefers the filial's coligada and falls back to coligada 0`() {
        val cnpj = "12.345.678/0001-95"
        val deo = DataExportObject(cnpj, "98.765.432/0001-10", "CHAVE", "<x/>", "x.xml", "", "1", "", 1)
        // Both suppliers share the CNPJ; columns are coligada, code, CNPJ and active flag.
        // Coligada 0 is active and coligada 5 is not, so GERAL is found rather than the filial's
        // own coligada.
        erp("INSERT INTO FCFO VALUES (0, 'GERAL', '$cnpj', 1)", "INSERT INTO FCFO VALUES (5, 'LOCAL', '$cnpj', 0)")
        assertEquals("GERAL", dao.findEmissor(deo, GFilial(5, 1))!!.codCfo)

        erp("UPDATE FCFO SET ATIVO = 1 WHERE CODCOLIGADA = 5")
        val local = dao.findEmissor(deo, GFilial(5, 1))!!
        assertEquals(5, local.codColCfo)
        assertEquals("LOCAL", local.codCfo)
        // With no filial the coligada 0 row is returned, even while the coligada 5 row is active.
        assertEquals("GERAL", dao.findEmissor(deo, null)!!.codCfo)

        erp("UPDATE FCFO SET ATIVO = 0")
        assertNull(dao.findEmissor(deo, GFilial(5, 1)))
    }

    @Test
    fun `findDestinatario matches the IE without punctuation, and skips it when blank or ISENTO`() {
        val cnpj = "98.765.432/0001-10"
        erp(
            "INSERT INTO GFILIAL (CODCOLIGADA, CODFILIAL, CGC, INSCRICAOESTADUAL) VALUES (1, 10, '$cnpj', '999')",
            "INSERT INTO GFILIAL (CODCOLIGADA, CODFILIAL, CGC, INSCRICAOESTADUAL) VALUES (1, 20, '$cnpj', '111.222.333-44')"
        )
        // The typed IE 11122233344 matches filial 20's 111.222.333-44 once punctuation is dropped.
        // "isento", a blank IE and an unknown IE all fall back to the CNPJ alone, which yields
        // filial 10.
        assertEquals(20, dao.findDestinatario("11122233344", cnpj)!!.codFilial)
        assertEquals(10, dao.findDestinatario("isento", cnpj)!!.codFilial)
        assertEquals(10, dao.findDestinatario("", cnpj)!!.codFilial)
        assertEquals(10, dao.findDestinatario("55555", cnpj)!!.codFilial) // unknown IE: CNPJ only
        assertNull(dao.findDestinatario("11122233344", "00.000.000/0000-00"))
    }

    @Test
    fun `listDeslancadas lists validated rows without IDMOV modified within a month, newest first`() {
        // Every column is positional. Only the id, key, status, IDMOV and the modification-time
        // expression change between rows.
        fun row(id: Int, chave: String, status: String, idMov: String, modified: String) =
            "INSERT INTO TNFEENTRADA VALUES (1, $id, 2, 0, 'F001', '$chave', GETDATE(), '1', GETDATE(), GETDATE(), " +
                "'$status', $idMov, '<x/>', NULL, 'cnfe', GETDATE(), 'cnfe', $modified, 1)"
        erp(
            row(1, "OLDER", "V", "NULL", "DATEADD(DAY, -10, GETDATE())"),
            row(2, "NEWER", "V", "NULL", "DATEADD(DAY, -1, GETDATE())"),
            row(3, "POSTED", "V", "123", "GETDATE()"),
            row(4, "CANCELLED", "C", "NULL", "GETDATE()"),
            row(5, "STALE", "V", "NULL", "DATEADD(DAY, -40, GETDATE())")
        )
        // Of the five rows, POSTED has an IDMOV, CANCELLED has status C and STALE was modified 40
        // days ago. That leaves NEWER (1 day old) before OLDER (10 days old).
        assertEquals(listOf("NEWER", "OLDER"), dao.listDeslancadas().map { it.chaveAcesso })

        erp("UPDATE TNFEENTRADA SET IDMOV = NULL WHERE CHAVEACESSO = 'POSTED'")
        // Clearing IDMOV brings POSTED into the list, first because it was modified now.
        assertEquals(listOf("POSTED", "NEWER", "OLDER"), dao.listDeslancadas().map { it.chaveAcesso })
        assertNotNull(dao.findTNFeEntradaByChave("POSTED"))
    }
}
