/*
 * Reads and writes the TNFEENTRADA, GAUTOINC, FCFO and GFILIAL tables over one shared JDBC
 * connection, using T-SQL syntax such as GETDATE, TOP and IF NOT EXISTS. Each method prepares its
 * own statement and closes it afterwards. On failure a method logs, calls
 * desligarSeConexaoFechada, and returns a neutral value: false, null, 0, an empty or partial list,
 * or a placeholder object. New TNFEENTRADA rows take their ID from the GAUTOINC counter by
 * incrementing, reading, then inserting. Issuer and recipient lookups try a narrow match first and
 * fall back to a broader one.
 */
package br.com.fenlenix.agentes.integrador_rm

import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.SQLException
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.concurrent.atomic.AtomicInteger
import kotlin.system.exitProcess
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The connection is supplied by the caller and is never closed here. Every method runs on it, and
 * desligarSeConexaoFechada checks it after errors.
 */
class DAO(private val connection: Connection) {
    val logger: Logger = LoggerFactory.getLogger(javaClass)

    /**
     * Creates the GAUTOINC counter row for CODAUTOINC 'ID' and CODSISTEMA 'T' only when it is
     * missing. It returns true only if that insert ran. When the row already exists the IF skips
     * the insert, the update count is not above 0, and the result is false. The INSERT lists no
     * columns, so its eleven values depend on the table's column order. Without this row,
     * incrementaIdGAutoInc updates nothing and buscaNovoIdGAutoInc returns 0.
     */
    fun inserirRegistroNoGAutoInc(): Boolean {
        val sql = "IF NOT EXISTS (SELECT VALAUTOINC FROM GAUTOINC WHERE CODAUTOINC = 'ID' AND CODSISTEMA = 'T')\n" +
            "BEGIN\n" +
            "INSERT GAUTOINC values (0, 'T', 'ID', 0, 'SYSTEM', getdate(), null, null, null, null, null)\n" +
            "END"

        try {
            connection.prepareStatement(sql).use { stmt ->
                val inserido = stmt.executeUpdate() > 0
                if (inserido) {
                    logger.info("Inserido registro no GAUTOINC")
                }
                return inserido
            }
        } catch (e: Exception) {
            logger.error("Falha ao inserir na tabela GAUTOINC: $e")
            desligarSeConexaoFechada()
            return false
        }
    }

    /**
     * Returns true when at least one active FCFO row has this CNPJ, in any CODCOLIGADA. A query
     * failure also returns false, so it reads as "not registered".
     */
    fun existeEmissorCadastrado(cnpjEmit: String): Boolean {
        val sql = "select top 1 1 from FCFO where CGCCFO = ? and ATIVO = 1"
        try {
            connection.prepareStatement(sql).use { stmt ->
                stmt.setString(1, cnpjEmit)
                val rs = stmt.executeQuery()
                return rs.next()
            }
        } catch (e: SQLException) {
            logger.error("Falha ao consultar tabela FCFO $e")
            desligarSeConexaoFechada()
            return false
        }
    }

    /**
     * Lists validated entries with no movement yet whose last change is under a month old, newest
     * first. For example, a row modified on the 15th stays listed until the 15th of the next
     * month.
     */
    fun listDeslancadas(): List<TNFeEntrada> {
        val sql = "select * from TNFEENTRADA\n" +
            "where IDMOV is null\n" +
            "and STATUS = 'V'\n" +
            "and dateadd(month, 1, RECMODIFIEDON) > getdate()\n" +
            "order by RECMODIFIEDON desc"
        val list = ArrayList<TNFeEntrada>()
        try {
            connection.prepareStatement(sql).use { stmt ->
                val rs = stmt.executeQuery()
                while (rs.next()) {
                    val codColigada = rs.getInt("CODCOLIGADA")
                    val codFilial = rs.getInt("CODFILIAL")
                    val codColcfo = rs.getInt("CODCOLCFO")
                    val codCfo = rs.getString("CODCFO")
                    val chaveAcesso = rs.getString("CHAVEACESSO")
                    // java.sql.Date.toString gives only the yyyy-MM-dd part. A NULL column makes
                    // toString throw, which ends the loop through the catch below with the rows
                    // read so far.
                    val dataEmissao = rs.getDate("DATAEMISSAO").toString()
                    val numero = rs.getString("NUMERO")
                    val dataAutorizacao = rs.getDate("DATAAUTORIZACAO").toString()
                    val status = rs.getString("STATUS")
                    val xml = rs.getString("XML")
                    val entrada = TNFeEntrada(
                        codColigada,
                        codFilial,
                        codColcfo,
                        codCfo,
                        chaveAcesso,
                        dataEmissao,
                        numero,
                        dataAutorizacao,
                        status,
                        xml
                    )
                    entrada.dataAtualizacao = rs.getDate("DATAATUALIZACAO")
                    entrada.status = rs.getString("STATUS")
                    // getInt returns 0 for SQL NULL. Since the query keeps only rows where IDMOV
                    // is null, idMov is always 0 here.
                    entrada.idMov = rs.getInt("IDMOV")
                    entrada.xml = rs.getString("XML")
                    entrada.importadosSefaz = rs.getInt("IMPORTADOSSEFAZ")
                    entrada.recCreatedBy = rs.getString("RECCREATEDBY")
                    entrada.recCreatedOn = rs.getDate("RECCREATEDON")
                    entrada.recModifiedBy = rs.getString("RECMODIFIEDBY")
                    entrada.recModifiedOn = rs.getDate("RECMODIFIEDON")
                    entrada.tipoXML = rs.getInt("TIPOXML")
                    entrada.id = rs.getInt("ID")
                    list.add(entrada)
                }
            }
        } catch (e: Exception) {
            // No rethrow, so the list returned below may be partial when a row fails midway.
            logger.error("Falha ao consultar tabela TNFEENTRADA $e")
            desligarSeConexaoFechada()
        }
        return list
    }


    /**
     * Returns the first row with this access key, or null when there is none or the query fails.
     * The query has no ORDER BY, so if a key appears twice, which row comes back is not fixed.
     */
    fun findTNFeEntradaByChave(chave: String): TNFeEntrada? {
        val sql = "SELECT * FROM TNFEENTRADA t WHERE t.CHAVEACESSO = ?"
        var tNFeEntrada: TNFeEntrada? = null
        var stmt: PreparedStatement? = null
        try {
            stmt = connection.prepareStatement(sql)
            stmt.setString(1, chave)
            val rs = stmt.executeQuery()
            if (rs.next()) {
                val codColigada = rs.getInt("CODCOLIGADA")
                val codFilial = rs.getInt("CODFILIAL")
                val codColcfo = rs.getInt("CODCOLCFO")
                val codCfo = rs.getString("CODCFO")
                val chaveAcesso = rs.getString("CHAVEACESSO")
                val dataEmissao = rs.getDate("DATAEMISSAO").toString()
                val numero = rs.getString("NUMERO")
                val dataAutorizacao = rs.getDate("DATAAUTORIZACAO").toString()
                val status = rs.getString("STATUS")
                val xml = rs.getString("XML")
                val entrada = TNFeEntrada(
                    codColigada,
                    codFilial,
                    codColcfo,
                    codCfo,
                    chaveAcesso,
                    dataEmissao,
                    numero,
                    dataAutorizacao,
                    status,
                    xml
                )
                entrada.dataAtualizacao = rs.getDate("DATAATUALIZACAO")
                entrada.status = rs.getString("STATUS")
                // A NULL IDMOV is read as 0 here, the same value as a stored 0.
                entrada.idMov = rs.getInt("IDMOV")
                entrada.xml = rs.getString("XML")
                entrada.importadosSefaz = rs.getInt("IMPORTADOSSEFAZ")
                entrada.recCreatedBy = rs.getString("RECCREATEDBY")
                entrada.recCreatedOn = rs.getDate("RECCREATEDON")
                entrada.recModifiedBy = rs.getString("RECMODIFIEDBY")
                entrada.recModifiedOn = rs.getDate("RECMODIFIEDON")
                entrada.tipoXML = rs.getInt("TIPOXML")
                entrada.id = rs.getInt("ID")
                tNFeEntrada = entrada
            }
        } catch (e: Exception) {
            logger.error("Falha ao consultar tabela TNFEENTRADA $e")
            desligarSeConexaoFechada()
            // The finally block still closes the statement after this return.
            return tNFeEntrada
        } finally {
            stmt?.close()
        }
        return tNFeEntrada
    }

    fun insertTNFeEntrada(tnFeEntrada: TNFeEntrada): Boolean {
        // buscaNovoIdGAutoInc returns 0 both when the GAUTOINC row is missing and when the query
        // fails, and either case makes this method return false without inserting.

        // Busca um id válido na GAUTOINC. The counter is incremented before it is read, so the id
        // used is the value just reserved, not the previous one.
        incrementaIdGAutoInc()
        val idInsercao = buscaNovoIdGAutoInc()
        if (idInsercao == 0) return false

        // If the insert fails, the counter value reserved above stays used, because nothing
        // decrements it.
        return insereRegistro(tnFeEntrada, idInsercao)
    }

    /**
     * Adds 1 to the shared counter and stamps the modifier and time. The user name is concatenated
     * into the SQL text rather than bound as a parameter. Failures are only logged, so the caller
     * cannot tell whether the increment happened.
     */
    fun incrementaIdGAutoInc() {
        val sql = StringBuilder()
            .append("UPDATE     GAUTOINC SET VALAUTOINC = (VALAUTOINC + 1), ")
            .append("         RECMODIFIEDBY = '").append(Global.USUARIO_INTEGRADOR_RM).append("', ")
            .append("         RECMODIFIEDON = GETDATE() ")
            .append(" WHERE ")
            .append("    CODAUTOINC = 'ID' AND ")
            .append("    CODSISTEMA = 'T'")
            .toString()

        try {
            connection.prepareStatement(sql).use { stmt ->
                stmt.executeUpdate()
            }
        } catch (e: SQLException) {
            logger.error("Falha ao incrementar id na GAUTOINC: $e")
            desligarSeConexaoFechada()
        }
    }

    /**
     * Reads the current counter. If several rows match, the loop keeps the last one. It returns 0
     * when there is no row, when the stored value is 0, or when the query fails. Nothing in this
     * method retries despite the debug text.
     */
    fun buscaNovoIdGAutoInc(): Int {
        var id = 0
        val sql = "SELECT VALAUTOINC FROM GAUTOINC WHERE CODAUTOINC = 'ID' AND CODSISTEMA = 'T'"
        try {
            connection.prepareStatement(sql).use { stmt ->
                val rs = stmt.executeQuery()
                while (rs.next()) {
                    id = rs.getInt("VALAUTOINC")
                }
                if (id == 0) {
                    logger.debug("Será realizada uma nova tentativa de busca do id na tabela GAUTOINC!")
                } else {
                    logger.debug("Id $id gerado com sucesso!")
                }
            }
        } catch (e: SQLException) {
            logger.error("Falha ao buscar id na GAUTOINC: $e")
            desligarSeConexaoFechada()
        }
        return id
    }

    /**
     * Writes 19 columns but binds only 11 placeholders. DATAATUALIZACAO, RECCREATEDON and
     * RECMODIFIEDON take GETDATE(). STATUS is always 'V', whatever tnFeEntrada.status holds. IDMOV
     * and IMPORTADOSSEFAZ are NULL, and both audit users are the integrator user. Returns true
     * when a row was written.
     */
    fun insereRegistro(tnFeEntrada: TNFeEntrada, idInsercao: Int): Boolean {
        var inserido = false
        val sql = StringBuilder()
            .append(" INSERT INTO TNFEENTRADA (")
            .append("CODCOLIGADA, ")
            .append(" ID, ")
            .append(" CODFILIAL, ")
            .append(" CODCOLCFO, ")
            .append(" CODCFO, ")
            .append(" CHAVEACESSO, ")
            .append(" DATAEMISSAO, ")
            .append(" NUMERO, ")
            .append(" DATAAUTORIZACAO, ")
            .append(" DATAATUALIZACAO, ")
            .append(" STATUS, ")
            .append(" IDMOV, ")
            .append(" XML, ")
            .append(" IMPORTADOSSEFAZ, ")
            .append(" RECCREATEDBY, ")
            .append(" RECCREATEDON, ")
            .append(" RECMODIFIEDBY, ")
            .append(" RECMODIFIEDON, ")
            .append(" TIPOXML) ")
            .append(" VALUES (")
            .append("?, ")
            .append("?, ")
            .append("?, ")
            .append("?, ")
            .append("?, ")
            .append("?, ")
            .append("?, ")
            .append("?, ")
            .append("?, ")
            .append("GETDATE(), ")
            .append("'V', ")
            .append("NULL, ")
            .append("?, ")
            .append("NULL, ")
            .append("'").append(Global.USUARIO_INTEGRADOR_RM).append("', ")
            .append("GETDATE(), ")
            .append("'").append(Global.USUARIO_INTEGRADOR_RM).append("', ")
            .append("GETDATE(), ")
            .append("?)")
            .toString()

        logger.trace("SQL: $sql")
        try {
            connection.prepareStatement(sql).use { stmt ->
                val ai = AtomicInteger(1)
                // The !! operators throw NullPointerException for a missing code. That exception,
                // like a ParseException from convertStringToDate, is not an SQLException, so it
                // passes the catch below and reaches the caller.
                stmt.setInt(ai.getAndIncrement(), tnFeEntrada.codColigada!!)
                stmt.setInt(ai.getAndIncrement(), idInsercao)
                stmt.setInt(ai.getAndIncrement(), tnFeEntrada.codFilial!!)
                stmt.setInt(ai.getAndIncrement(), tnFeEntrada.codColcfo!!)
                stmt.setString(ai.getAndIncrement(), tnFeEntrada.codCfo!!)
                stmt.setString(ai.getAndIncrement(), tnFeEntrada.chaveAcesso)
                stmt.setTimestamp(ai.getAndIncrement(), convertStringToDate(tnFeEntrada.dataEmissao))
                stmt.setString(ai.getAndIncrement(), tnFeEntrada.numero)
                stmt.setTimestamp(ai.getAndIncrement(), convertStringToDate(tnFeEntrada.dataAutorizacao))
                stmt.setString(ai.getAndIncrement(), tnFeEntrada.xml)
                stmt.setInt(ai.getAndIncrement(), tnFeEntrada.tipoXML)
                // The result is true when at least one row was inserted.
                inserido = stmt.executeUpdate() > 0
            }
        } catch (e: SQLException) {
            logger.error("Falha ao inserir registro na tabela TNFEENTRADA $e")
            desligarSeConexaoFechada()
        }
        return inserido
    }

    /**
     * Parses text shaped like 2000-01-01T00:00:00, in the JVM default time zone. Trailing text
     * after the seconds, such as a zone offset, is ignored. Text with no time part throws
     * ParseException. A new formatter is made on each call, so no formatter state is shared
     * between calls.
     */
    fun convertStringToDate(dataXML: String): Timestamp {
        val data: java.util.Date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dataXML)
        return Timestamp(data.time)
    }

    /**
     * Returns the GFILIAL with the lowest ID for this CNPJ. It returns null when none matches or
     * the query fails.
     */
    fun getGFilialByCNPJDest(cnpj: String): GFilial? {
        val sql = "SELECT CODCOLIGADA, CODFILIAL FROM GFILIAL WHERE CGC = ? ORDER BY ID"
        var gFilial: GFilial? = null
        var stmt: PreparedStatement? = null
        try {
            stmt = connection.prepareStatement(sql)
            stmt.setString(1, cnpj)
            val rs = stmt.executeQuery()
            if (rs.next()) {
                gFilial = GFilial(rs.getInt("CODCOLIGADA"), rs.getInt("CODFILIAL"))
            }
        } catch (e: Exception) {
            logger.error("Falha ao consultar tabela GFILIAL $e")
            desligarSeConexaoFechada()
            return gFilial
        } finally {
            stmt?.close()
        }
        return gFilial
    }

    /**
     * When the recipient branch is known, it first looks for the issuer in that branch's
     * CODCOLIGADA, then falls back to the shared register in CODCOLIGADA 0. For example, a branch
     * in coligada 3 queries CODCOLIGADA = 3, and if there is no active match it queries
     * CODCOLIGADA = 0.
     */
    fun findEmissor(deo: DataExportObject, gFilial: GFilial?): Fcfo? {
        var fcfo: Fcfo? = null
        if (gFilial?.codFilial != null) {
            fcfo = consultaFcfoPeloCodColigadaDaGFilial(deo, gFilial)
        }
        if (fcfo == null) {
            fcfo = consultaFcfoCadastroGeral(deo)
        }
        return fcfo
    }

    /**
     * Searches only active issuers registered under CODCOLIGADA 0. If several rows match, the loop
     * keeps the last. It logs a warning when none is found.
     */
    fun consultaFcfoCadastroGeral(deo: DataExportObject): Fcfo? {
        var fcfo: Fcfo? = null
        val sql =
            " SELECT " +
                "      CODCOLIGADA, CODCFO " +
                " FROM FCFO " +
                " WHERE " +
                " CGCCFO = ? AND " +
                " CODCOLIGADA = 0 " +
                " AND ATIVO = 1 "
        var stmt: PreparedStatement? = null
        try {
            stmt = connection.prepareStatement(sql)
            stmt.setString(1, deo.cnpjEmit)
            val rs = stmt.executeQuery()
            while (rs.next()) {
                val codColigada = rs.getInt("CODCOLIGADA")
                val codCfo = rs.getString("CODCFO")
                fcfo = Fcfo(codColigada, codCfo)
            }
            if (fcfo == null) {
                logger.warn("Emitente com CNPJ: '" + deo.cnpjEmit + "' não cadastrado na base do Totvs RM")
            }
        } catch (e: SQLException) {
            logger.error("Falha ao consultar tabela FCFO $e")
            desligarSeConexaoFechada()
            return fcfo
        } finally {
            stmt?.close()
        }
        return fcfo
    }

    /**
     * Same lookup restricted to the given branch's CODCOLIGADA. The last matching row wins, and no
     * warning is logged, because findEmissor falls back afterwards.
     */
    fun consultaFcfoPeloCodColigadaDaGFilial(deo: DataExportObject, gFilial: GFilial?): Fcfo? {
        var fcfo: Fcfo? = null
        val sql =
            " SELECT " +
                "      CODCOLIGADA, CODCFO " +
                " FROM FCFO " +
                " WHERE " +
                "      CGCCFO = ? AND " +
                "      CODCOLIGADA = ? " +
                "      AND ATIVO = 1 "
        var stmt: PreparedStatement? = null
        try {
            stmt = connection.prepareStatement(sql)
            stmt.setString(1, deo.cnpjEmit)
            if (gFilial != null) {
                stmt.setInt(2, gFilial.codColigada)
            }
            val rs = stmt.executeQuery()
            while (rs.next()) {
                val codColigada = rs.getInt("CODCOLIGADA")
                val codCfo = rs.getString("CODCFO")
                fcfo = Fcfo(codColigada, codCfo)
            }
        } catch (e: SQLException) {
            logger.error("Falha ao consultar tabela FCFO $e")
            desligarSeConexaoFechada()
            return fcfo
        } finally {
            stmt?.close()
        }
        return fcfo
    }

    /**
     * Never returns null. The result is a placeholder entry carrying the key, with idMov and
     * recModifiedBy filled only when a row exists. idMov is 0 for a missing row, a NULL IDMOV and
     * a failed query alike.
     */
    fun buscaIDMovPorChave(dataExportObject: DataExportObject): TNFeEntrada? {
        val sql = "SELECT IDMOV, RECMODIFIEDBY FROM TNFEENTRADA WHERE CHAVEACESSO = ?"
        val tnFeEntrada = TNFeEntrada(0, 0, 0, "", dataExportObject.chave, "", "", "", "", "")
        try {
            connection.prepareStatement(sql).use { stmt ->
                stmt.setString(1, dataExportObject.chave)
                val rs = stmt.executeQuery()
                if (rs.next()) {
                    tnFeEntrada.idMov = rs.getInt("IDMOV")
                    tnFeEntrada.recModifiedBy = rs.getString("RECMODIFIEDBY")
                }
            }
        } catch (e: Exception) {
            logger.error("Falha ao consultar tabela TNFEENTRADA $e")
            desligarSeConexaoFechada()
        }
        return tnFeEntrada
    }

    /**
     * COUNT always yields one row, so existe is true for one or more rows with the key, and a
     * warning is logged for them. A failed query returns false, so it looks like an unseen key.
     */
    fun existeRegistroPorChave(dataExportObject: DataExportObject): Boolean {
        var existe = false
        val sql = "SELECT COUNT(ID) CONTADOR FROM TNFEENTRADA WHERE CHAVEACESSO = ?"
        var stmt: PreparedStatement? = null
        try {
            stmt = connection.prepareStatement(sql)
            stmt.setString(1, dataExportObject.chave)
            val rs = stmt.executeQuery()
            while (rs.next()) {
                existe = rs.getInt("CONTADOR") > 0
            }
            if (existe) {
                logger.warn("Duplicidade, chave '" + dataExportObject.chave + "' já cadastrada no Totvs RM!")
            }
        } catch (e: SQLException) {
            logger.error("Falha ao consultar registro na tabela TNFEENTRADA: $e")
            desligarSeConexaoFechada()
            return existe
        } finally {
            stmt?.close()
        }
        return existe
    }

    /**
     * Like existeRegistroPorChave, but counts only rows that have no IDMOV yet, meaning rows not
     * yet tied to a movement.
     */
    fun existeRegistroPorChaveDisponivel(dataExportObject: DataExportObject): Boolean {
        var existe = false
        val sql = "SELECT COUNT(ID) CONTADOR FROM TNFEENTRADA WHERE CHAVEACESSO = ? AND IDMOV IS NULL"
        try {
            connection.prepareStatement(sql).use { stmt ->
                stmt.setString(1, dataExportObject.chave)
                val rs = stmt.executeQuery()
                while (rs.next()) {
                    existe = rs.getInt("CONTADOR") > 0
                }
                if (existe) {
                    logger.debug("Documento, chave '" + dataExportObject.chave + "' disponível no Totvs RM!")
                }
            }
        } catch (e: SQLException) {
            logger.error("Falha ao consultar registro na tabela TNFEENTRADA: $e")
            desligarSeConexaoFechada()
        }
        return existe
    }

    /**
     * Stores the enum's one-letter code in STATUS on every row with this key. Returns true when at
     * least one row changed.
     */
    fun updateStatus(status: StatusRM, chave: String): Boolean {
        var atualizado = false
        val sql = "UPDATE TNFEENTRADA SET STATUS = ? WHERE CHAVEACESSO = ?"
        var stmt: PreparedStatement? = null
        try {
            stmt = connection.prepareStatement(sql)
            stmt.setString(1, status.id)
            stmt.setString(2, chave)
            atualizado = stmt.executeUpdate() > 0
        } catch (e: SQLException) {
            logger.error("Falha ao consultar registro na tabela TNFEENTRADA: $e")
            desligarSeConexaoFechada()
            return atualizado
        } finally {
            stmt?.close()
        }
        return atualizado
    }

    /**
     * Only the stored value has dots and hyphens removed. The argument is compared as given, so
     * the caller must pass digits without separators. For example, a stored 123.456-7 matches
     * 1234567.
     */
    fun getGFilialByIEAndCNPJDest(inscricaoEstadual: String, cnpj: String): GFilial? {
        val sql = "SELECT CODCOLIGADA, CODFILIAL FROM GFILIAL \n" +
            "WHERE CGC = ? \n" +
            "AND REPLACE(REPLACE(INSCRICAOESTADUAL, '.', ''), '-', '') = ? \n" +
            "ORDER BY ID"
        var gFilial: GFilial? = null
        var stmt: PreparedStatement? = null
        try {
            stmt = connection.prepareStatement(sql)
            stmt.setString(1, cnpj)
            stmt.setString(2, inscricaoEstadual)
            val rs = stmt.executeQuery()
            if (rs.next()) {
                gFilial = GFilial(rs.getInt("CODCOLIGADA"), rs.getInt("CODFILIAL"))
            }
        } catch (e: Exception) {
            logger.error("Falha ao consultar tabela GFILIAL $e")
            desligarSeConexaoFechada()
            return gFilial
        } finally {
            stmt?.close()
        }
        return gFilial
    }

    fun findDestinatario(deo: DataExportObject): GFilial? {
        return findDestinatario(deo.inscricaoEstadual, deo.cnpjDest)
    }

    /**
     * A blank value or "ISENTO", in any letter case, skips the IE match. When the IE match finds
     * nothing, the lookup falls back to the CNPJ alone, taking the lowest ID.
     */
    fun findDestinatario(inscricaoEstadual: String, cnpjDest: String): GFilial? {
        var dest: GFilial? = null
        if (!(inscricaoEstadual.isBlank() || inscricaoEstadual.equals("ISENTO", ignoreCase = true))) {
            dest = getGFilialByIEAndCNPJDest(inscricaoEstadual, cnpjDest)
        }
        if (dest == null) {
            dest = getGFilialByCNPJDest(cnpjDest)
        }
        return dest
    }

    /**
     * Ends the JVM with exit status 1 when the shared connection is closed. Otherwise it returns,
     * and the caller goes on to return its neutral value.
     */
    fun desligarSeConexaoFechada() {
        if (connection.isClosed) {
            logger.error("A conexão com o banco está fechada. Encerrando o processo...")
            exitProcess(1)
        }
    }


    /**
     * One-letter codes stored in TNFEENTRADA.STATUS. "V" is the code insereRegistro writes and
     * listDeslancadas filters on.
     */
    enum class StatusRM(val id: String) {
        PENDENTE("P"),
        ENVIADO("E"),
        VALIDADO("V"),
        INCONSISTENTE("I"),
        REJEITADO("R"),
        FILIAL_FORNECEDOR_PENDENTE("F"),
        CANCELADO("C")
    }
}
