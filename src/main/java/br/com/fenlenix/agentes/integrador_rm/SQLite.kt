/*
 * Keeps a local SQLite work queue of fiscal XML documents in the QUEUE table and moves each row
 * through the statuses of StatusFila. initDB creates the tables and seeds lookup rows. updateDB
 * then adds CODMUNICIPIO when it is missing; that column must exist before the insert, upsert,
 * NFS-e and status-listing methods run, because their SQL names it. Every method uses the one
 * connection opened at construction, creates its own statement and closes it in finally. Writers
 * always set FKSTATUS and DESCSTATUS together from the same enum entry, and most failures are
 * logged and turned into false, null or an empty list.
 */
package br.com.fenlenix.agentes.integrador_rm

import br.com.fenlenix.agentes.integrador_rm.parser.TipoXML
import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.SQLException
import java.sql.Statement
import java.util.concurrent.atomic.AtomicInteger
import org.slf4j.LoggerFactory

class SQLite(private val databaseName: String) {

    /**
     * Each entry's id is the value written to QUEUE.FKSTATUS, and descricao is the text written
     * beside it to DESCSTATUS, so both columns always come from the same entry.
     */
    enum class StatusFila(val id: Int, val descricao: String) {
        NOVO(1, "Novo"),
        AGUARDANDO_IDMOV(2, "Aguardando importação"),
        IMPORTADO(3, "Importado com sucesso!"),
        ERRO_REGDUP(4, "Erro: Registro duplicado no Totvs RM"),
        ERRO_DEST(5, "Erro: Destinatário não cadastrado no Totvs RM"),
        ERRO_EMIT(6, "Erro: Emitente não cadastrado no Totvs RM"),
        ERRO_DE(7, "Erro: Emitente e destinatário não cadastrados no Totvs RM"),
        ERRO_CANC(8, "Erro: Não foi possível realizar o cancelamento no Totvs RM, documento principal indisponível."),
        ERRO_NAOHABILITADO(9, "Erro: CNPJ não encontrado na lista de estabelecimentos permitidos"),
        CANC_AGUARDANDO_DOC(10, "Cancelamento aguardando documento principal."),
        CANCELADO(11, "Cancelado.");

        companion object {
            /**
             * Linear scan over the eleven entries; returns null for any id without an entry,
             * including 0.
             */
            fun findById(id: Int): StatusFila? {
                return values().firstOrNull { it.id == id }
            }
        }
    }

    val logger = LoggerFactory.getLogger(javaClass)

    /**
     * Opened once when the object is built and shared by every method; no method of this class
     * closes it.
     */
    var connection: Connection = DatabaseConnection().getConnectionSQLite(this.databaseName)

    /**
     * Returns true only if all five statements ran. The CREATE statements use IF NOT EXISTS and
     * can be repeated, but the two INSERTs are unconditional, so a second call appends another set
     * of lookup rows with new AUTOINCREMENT ids.
     */
    fun initDB(): Boolean {
        logger.info("Criando banco de dados SQLite: $databaseName")
        var executou = false

        val sqlCriaTabelaStatus = "CREATE TABLE IF NOT EXISTS STATUS (ID INTEGER PRIMARY KEY AUTOINCREMENT, DESCRICAO VARCHAR(45) NOT NULL)"

        val sqlCriaRegistrosTabelaStatus = "INSERT INTO STATUS (DESCRICAO) VALUES ('novo'), ('aguardando idmov'), ('importado'), ('erro')"

        val sqlCriaTabelaTipoDocumento = "CREATE TABLE IF NOT EXISTS TIPODOCUMENTO (ID INTEGER PRIMARY KEY AUTOINCREMENT, DESCRICAO VARCHAR(45) NOT NULL)"

        val sqlCriaRegistrosTabelaTipoDocumento = "INSERT INTO TIPODOCUMENTO (DESCRICAO) VALUES ('NFe'), ('NFSe'), ('CTe')"

        // CHAVE is nullable and there is no unique constraint, so one row per (CHAVE,
        // FKTIPODOCUMENTO) holds only because insereOuAtualiza looks the pair up before writing.
        // CODMUNICIPIO is not declared here; updateDB adds it.
        val sqlCriaTabelaQueue = "CREATE TABLE IF NOT EXISTS QUEUE (ID INTEGER PRIMARY KEY AUTOINCREMENT,                                   FKTIPODOCUMENTO INT(2),                                   CNPJEMIT VARCHAR(18) NOT NULL,                                   CNPJDEST VARCHAR(18) NOT NULL,                                   CHAVE VARCHAR(45) NULL,                                   XML TEXT NOT NULL DEFAULT '',                                   NOMEARQUIVO VARCHAR(255) NULL,                                   DATAEMISSAO VARCHAR(25),                                   NUMERO VARCHAR(20),                                   DATAAUTORIZACAO VARCHAR(25),                                   FKSTATUS INT(2),                                   DESCSTATUS VARCHAR(255),                                   IE VARCHAR(50),                                   FOREIGN KEY(FKSTATUS) REFERENCES STATUS(ID),                                  FOREIGN KEY(FKTIPODOCUMENTO) REFERENCES TIPODOCUMENTO(ID))"

        var stmt: Statement? = null
        try {
            stmt = connection.createStatement()
            stmt.execute(sqlCriaTabelaStatus)
            // QUEUE is created before TIPODOCUMENTO even though it references it; SQLite accepts a
            // foreign key to a table that does not exist yet and only resolves it when rows are
            // written.
            stmt.execute(sqlCriaTabelaQueue)
            stmt.execute(sqlCriaTabelaTipoDocumento)
            // Seed rows are inserted only after all three tables exist.
            stmt.execute(sqlCriaRegistrosTabelaStatus)
            stmt.execute(sqlCriaRegistrosTabelaTipoDocumento)

            // Reached only when no statement threw. There is no transaction, so a failure partway
            // leaves the tables created up to that point.
            executou = true
        } catch (e: SQLException) {
            logger.error("Falha ao inicializar banco de dados $databaseName: $e")
        } finally {
            stmt?.close()
        }

        return executou
    }

    fun updateDB() {
        logger.info("Atualizando banco de dados SQLite: $databaseName")
        // The migration checks its own precondition, so this can run on every start.
        addColunaCodMunicipio()
    }

    fun addColunaCodMunicipio() {
        // ADD COLUMN fails in SQLite if the column already exists, so this check is what makes
        // repeated runs harmless.
        if (existeColuna("QUEUE", "CODMUNICIPIO")) {
            return
        }

        val sqlInsereCodMunicipio = """
            ALTER TABLE QUEUE 
            ADD COLUMN CODMUNICIPIO INT(7);
        """.trimIndent()

        var stmt: Statement? = null
        try {
            stmt = connection.createStatement()
            stmt.execute(sqlInsereCodMunicipio)

        } catch (e: SQLException) {
            logger.error("Falha ao Atualizar banco de dados $databaseName: $e")
            // Rethrown, unlike the other methods here, so the caller learns the column is missing
            // instead of every later insert failing on CODMUNICIPIO.
            throw e
        } finally {
            stmt?.close()
        }
    }

    fun existeColuna(tabela: String, coluna: String): Boolean {

        val sql = """
            select * from pragma_table_info(?)
            where name = ?
        """.trimIndent()
        var stmt: PreparedStatement? = null
        try {
            stmt = connection.prepareStatement(sql)
            stmt.setString(1, tabela)
            stmt.setString(2, coluna)
            var rs = stmt.executeQuery()
            return rs.next()

        } catch (e: SQLException) {
            logger.error(e.message, e)
            return false
        } finally {
            // Closing the statement also closes the ResultSet it produced, under JDBC rules, so rs
            // is not closed separately.
            stmt?.close()
        }
    }

    /**
     * Moves one emitter's rows from ERRO_EMIT back to NOVO so that a later
     * buscaRegistrosPorStatus(NOVO) picks them up again. Returns true when at least one row
     * changed. docEmissor is compared with CNPJEMIT as stored, in the masked form that insertion
     * writes, so values from listDocEmissoresNaoCadastrados match directly.
     */
    fun reprocessarDocumentosDeEmissoresNaoCadastrados(docEmissor: String): Boolean {
        val sql = """
            update QUEUE
            set FKSTATUS = ?,
            DESCSTATUS = ?
            where CNPJEMIT = ?
            and FKSTATUS = ?
        """.trimIndent()
        var stmt: PreparedStatement? = null

        try {
            stmt = connection.prepareStatement(sql)
            stmt.setInt(1, StatusFila.NOVO.id)
            stmt.setString(2, StatusFila.NOVO.descricao)
            stmt.setString(3, docEmissor)
            stmt.setInt(4, StatusFila.ERRO_EMIT.id)
            return stmt.executeUpdate() > 0

        } catch (e: SQLException) {
            logger.error("Falha ao inicializar banco de dados $databaseName: $e")
            return false
        } finally {
            stmt?.close()
        }
    }

    /**
     * Distinct emitters that currently have ERRO_EMIT rows, capped at 1000. On a query failure it
     * returns whatever was collected before the error, possibly an empty list.
     */
    fun listDocEmissoresNaoCadastrados(): List<String> {
        val sql = """
            select distinct CNPJEMIT from QUEUE 
            where FKSTATUS = ? 
            limit 1000;
        """.trimIndent()
        var stmt: PreparedStatement? = null
        val docs = ArrayList<String>()
        try {
            stmt = connection.prepareStatement(sql)
            stmt.setInt(1, StatusFila.ERRO_EMIT.id)
            val rs = stmt.executeQuery()
            while (rs.next()) {
                docs.add(rs.getString("CNPJEMIT"))
            }
        } catch (e: SQLException) {
            logger.error("Falha ao consultar registro na tabela QUEUE: $e")
        } finally {
            stmt?.close()
        }

        return docs
    }

    /**
     * Finds the non-cancellation row for a key in the given status. The cancellation type codes
     * come from TipoXML constants and are joined with commas straight into the IN list. Only the
     * first matching row is used. CODMUNICIPIO is not read, so the result's codMunicipio keeps its
     * constructor default.
     */
    fun findDocumentoPrincipal(chave: String, status: SQLite.StatusFila): DataExportObject? {
        val sql = """
      select * from QUEUE
      where CHAVE = ?
      and FKSTATUS = ?
      AND FKTIPODOCUMENTO NOT IN (${arrayOf(TipoXML.NFE_CANC.codTipo, TipoXML.CTE_CANC.codTipo, TipoXML.NFSE_CANC.codTipo).joinToString()}); 
    """.trimIndent()
        var stmt: PreparedStatement? = null
        var deo: DataExportObject? = null
        try {
            stmt = connection.prepareStatement(sql)
            stmt.setString(1, chave)
            stmt.setInt(2, status.id)
            val rs = stmt.executeQuery()
            if (rs.next()) {
                deo = DataExportObject(
                    cnpjEmit = rs.getString("CNPJEMIT"),
                    cnpjDest = rs.getString("CNPJDEST"),
                    chave = rs.getString("CHAVE"),
                    xml = rs.getString("XML"),
                    nomeArquivo = rs.getString("NOMEARQUIVO"),
                    dataEmissao = rs.getString("DATAEMISSAO").toString(),
                    numero = rs.getString("NUMERO"),
                    dataAutorizacao = rs.getString("DATAAUTORIZACAO").toString(),
                    tipoXML = rs.getInt("FKTIPODOCUMENTO"),
                )
                deo.id = rs.getInt("ID")

                // A NULL FKSTATUS reads as 0, and 0 or any value outside 1 to 11 makes findById
                // return null. The !! then throws NullPointerException, which the SQLException
                // catch does not handle, so it reaches the caller.
                deo.fkStatus = SQLite.StatusFila.findById(rs.getInt("FKSTATUS"))!!
                deo.inscricaoEstadual = rs.getString("IE")
            }
        } catch (e: SQLException) {
            logger.error("Falha ao consultar registro na tabela QUEUE: $e", e)
        } finally {
            stmt?.close()
        }

        return deo
    }

    /**
     * Returns the first cancellation-type row for the key in any status. There is no FKSTATUS
     * filter, so the caller must check fkStatus to know whether the row is actually waiting.
     */
    fun buscaCancelamentoAguardandoDocumento(chave: String): DataExportObject? {
        val sql = """
        SELECT * FROM QUEUE
        WHERE CHAVE = ? 
        AND FKTIPODOCUMENTO IN (${arrayOf(TipoXML.NFE_CANC.codTipo, TipoXML.CTE_CANC.codTipo, TipoXML.NFSE_CANC.codTipo).joinToString()}); 
    """.trimIndent()
        var stmt: PreparedStatement? = null
        var deo: DataExportObject? = null

        try {
            stmt = connection.prepareStatement(sql)
            stmt.setString(1, chave)
            val rs = stmt.executeQuery()
            if (rs.next()) {
                deo = DataExportObject(
                    cnpjEmit = rs.getString("CNPJEMIT"),
                    cnpjDest = rs.getString("CNPJDEST"),
                    chave = rs.getString("CHAVE"),
                    xml = rs.getString("XML"),
                    nomeArquivo = rs.getString("NOMEARQUIVO"),
                    dataEmissao = rs.getString("DATAEMISSAO").toString(),
                    numero = rs.getString("NUMERO"),
                    dataAutorizacao = rs.getString("DATAAUTORIZACAO").toString(),
                    tipoXML = rs.getInt("FKTIPODOCUMENTO"),
                )
                deo.id = rs.getInt("ID")

                deo.fkStatus = SQLite.StatusFila.findById(rs.getInt("FKSTATUS"))!!
                deo.inscricaoEstadual = rs.getString("IE")

            }
        } catch (e: SQLException) {
            logger.error("Falha ao consultar registro na tabela QUEUE: $e", e)
        } finally {
            stmt?.close()
        }

        return deo
    }

    /**
     * Upsert keyed on (CHAVE, tipoXML). With no existing row it inserts. Otherwise it overwrites
     * every column of that row, status included, and keeps its ID. If the lookup itself fails, it
     * returns null, so the code falls through to an insert.
     */
    fun insereOuAtualiza(registro: DataExportObject, status: SQLite.StatusFila) {
        val reg = findByChaveAndTipoDocumento(registro.chave, registro.tipoXML)
        if (reg == null) {
            insereRegistroNaFila(registro, status)
        } else {
            val sql = """
      UPDATE QUEUE 
      SET FKTIPODOCUMENTO = ?,
      CNPJEMIT = ?,
      CNPJDEST = ?,
      CHAVE = ?,
      XML = ?,
      NOMEARQUIVO = ?,
      DATAEMISSAO = ?,
      NUMERO = ?,
      DATAAUTORIZACAO = ?,
      FKSTATUS = ?,
      DESCSTATUS = ?,
      IE = ?,
      CODMUNICIPIO = ?
      WHERE ID = ?
    """.trimIndent()
            // Prepared outside the try, so an SQLException from prepareStatement, such as a
            // missing CODMUNICIPIO column, propagates to the caller instead of being logged.
            val stmt: PreparedStatement = connection.prepareStatement(sql)

            try {
                // getAndIncrement returns the current value and then adds one, so the setters fill
                // placeholders 1 to 14 in SQL order. A new column needs its setter at the matching
                // position.
                val ai = AtomicInteger(1)
                stmt.setInt(ai.getAndIncrement(), registro.tipoXML)
                // CNPJs are stored masked. Any query on CNPJEMIT must therefore pass the masked
                // form.
                stmt.setString(ai.getAndIncrement(), registro.cnpjEmit.aplicaMascaraCNPJ())
                stmt.setString(ai.getAndIncrement(), registro.cnpjDest.aplicaMascaraCNPJ())
                stmt.setString(ai.getAndIncrement(), registro.chave)
                stmt.setString(ai.getAndIncrement(), registro.xml)
                stmt.setString(ai.getAndIncrement(), registro.nomeArquivo)
                stmt.setString(ai.getAndIncrement(), registro.dataEmissao)
                stmt.setString(ai.getAndIncrement(), registro.numero)
                stmt.setString(ai.getAndIncrement(), registro.dataAutorizacao)
                stmt.setInt(ai.getAndIncrement(), status.id)
                stmt.setString(ai.getAndIncrement(), status.descricao)
                stmt.setString(ai.getAndIncrement(), registro.inscricaoEstadual)
                // setObject is used because codMunicipio is nullable; a null value is written as
                // SQL NULL instead of going through setInt.
                stmt.setObject(ai.getAndIncrement(), registro.codMunicipio)
                // The ID of the row found by the lookup, which is the only row this UPDATE
                // touches.
                stmt.setInt(ai.getAndIncrement(), reg.id)
                stmt.executeUpdate()
            } catch (e: SQLException) {
                logger.error("Falha ao inserir registro na tabela QUEUE: $e")
            } finally {
                stmt.close()
            }
        }
    }

    /**
     * Returns true when the INSERT reports at least one row. An SQLException, including one caused
     * by CODMUNICIPIO not having been added yet, is logged and yields false.
     */
    fun insereRegistroNaFila(registro: DataExportObject, status: SQLite.StatusFila): Boolean {
        var inserido = false
        val sql =
            "INSERT INTO QUEUE (FKTIPODOCUMENTO, CNPJEMIT, CNPJDEST, CHAVE, XML, NOMEARQUIVO, DATAEMISSAO, NUMERO, DATAAUTORIZACAO, FKSTATUS, DESCSTATUS, IE, CODMUNICIPIO) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
        var stmt: PreparedStatement? = null

        try {
            val ai = AtomicInteger(1)

            stmt = connection.prepareStatement(sql)
            stmt.setInt(ai.getAndIncrement(), registro.tipoXML)
            stmt.setString(ai.getAndIncrement(), registro.cnpjEmit.aplicaMascaraCNPJ())
            stmt.setString(ai.getAndIncrement(), registro.cnpjDest.aplicaMascaraCNPJ())
            stmt.setString(ai.getAndIncrement(), registro.chave)
            stmt.setString(ai.getAndIncrement(), registro.xml)
            stmt.setString(ai.getAndIncrement(), registro.nomeArquivo)
            stmt.setString(ai.getAndIncrement(), registro.dataEmissao)
            stmt.setString(ai.getAndIncrement(), registro.numero)
            stmt.setString(ai.getAndIncrement(), registro.dataAutorizacao)
            stmt.setInt(ai.getAndIncrement(), status.id)
            stmt.setString(ai.getAndIncrement(), status.descricao)
            stmt.setString(ai.getAndIncrement(), registro.inscricaoEstadual)
            stmt.setObject(ai.getAndIncrement(), registro.codMunicipio)
            val res = stmt.executeUpdate()
            if (res > 0) {
                inserido = true
            }

        } catch (e: SQLException) {
            logger.error("Falha ao inserir registro na tabela QUEUE: $e")
        } finally {
            stmt?.close()
        }
        return inserido
    }

//    TODO: Guardar o status dos registros que estão sendo utilizados (exemplo: nro registros configurável) e voltar o status deles caso não tenham sido importados

    fun buscaRegistrosPorStatus(idStatus: SQLite.StatusFila): List<DataExportObject> {
        // FKSTATUS is not selected; every returned row has the requested status, so fkStatus is
        // taken from the argument instead.
        val sql =
            "SELECT ID, FKTIPODOCUMENTO, CNPJEMIT, CNPJDEST, CHAVE, XML, NOMEARQUIVO, DATAEMISSAO, NUMERO, DATAAUTORIZACAO, IE, CODMUNICIPIO FROM QUEUE WHERE FKSTATUS = ?"
        // Preparing and binding happen before the try, so failures there propagate. Inside the try
        // any Exception ends the loop and the rows read so far are returned.
        val stmt = connection.prepareStatement(sql)
        stmt.setInt(1, idStatus.id)
        val queueList = ArrayList<DataExportObject>()

        try {
            val rs = stmt.executeQuery()
            while (rs.next()) {
                val registroFila = DataExportObject(
                    cnpjEmit = rs.getString("CNPJEMIT"),
                    cnpjDest = rs.getString("CNPJDEST"),
                    chave = rs.getString("CHAVE"),
                    xml = rs.getString("XML"),
                    nomeArquivo = rs.getString("NOMEARQUIVO"),
                    dataEmissao = rs.getString("DATAEMISSAO").toString(),
                    numero = rs.getString("NUMERO"),
                    dataAutorizacao = rs.getString("DATAAUTORIZACAO").toString(),
                    tipoXML = rs.getInt("FKTIPODOCUMENTO"),
                    codMunicipio = rs.getInt("CODMUNICIPIO")
                )
                registroFila.id = rs.getInt("ID")
                registroFila.fkStatus = idStatus
                registroFila.inscricaoEstadual = rs.getString("IE")

                queueList.add(registroFila)
            }
        } catch (e: Exception) {
            logger.error("Falha ao consultar tabela QUEUE $e")
        } finally {
            stmt.close()
        }

        return queueList
    }

    /**
     * Updates every row with the key, whatever its document type, so a main document and its
     * cancellation row both change. Returns true when at least one row changed.
     */
    fun alteraStatusPorChave(status: SQLite.StatusFila, chave: String): Boolean {
        var atualizado = false
        val sql = "UPDATE QUEUE SET FKSTATUS = ?, DESCSTATUS = ? WHERE CHAVE = ?"
        var stmt: PreparedStatement? = null
        try {
            stmt = connection.prepareStatement(sql)
            stmt.setInt(1, status.id)
            stmt.setString(2, status.descricao)
            stmt.setString(3, chave)
            val resp = stmt.executeUpdate()
            if (resp > 0) {
                atualizado = true
            }
        } catch (e: SQLException) {
            logger.error("Falha ao alterar status do registro na tabela QUEUE: $e")
        } finally {
            stmt?.close()
        }

        return atualizado
    }

    /**
     * NFS-e rows are matched by emitter, number and municipality rather than by key, across all
     * document types. cnpjEmit is compared as given, so it must already be in the stored masked
     * form, as it is in an object read from this table.
     */
    fun alteraStatusNFSe(status: SQLite.StatusFila, dataExportObject: DataExportObject) {
        logger.debug("Alterando status de nfse para '${status.name}', chave: '${dataExportObject.chave}'")
        val sql = """
            UPDATE QUEUE SET FKSTATUS = ?, DESCSTATUS = ? 
            WHERE CNPJEMIT = ?
            AND NUMERO = ?
            AND CODMUNICIPIO = ?
        """.trimIndent()
        var stmt: PreparedStatement? = null
        try {
            val ai = AtomicInteger(1)
            stmt = connection.prepareStatement(sql)
            stmt.setInt(ai.getAndIncrement(), status.id)
            stmt.setString(ai.getAndIncrement(), status.descricao)
            stmt.setString(ai.getAndIncrement(), dataExportObject.cnpjEmit)
            stmt.setString(ai.getAndIncrement(), dataExportObject.numero)
            // A null codMunicipio throws NullPointerException here, before the UPDATE runs and
            // outside the SQLException catch.
            stmt.setInt(ai.getAndIncrement(), dataExportObject.codMunicipio!!)
            stmt.executeUpdate()
        } catch (e: SQLException) {
            logger.error("Falha ao alterar status do registro na tabela QUEUE: $e")
        } finally {
            stmt?.close()
        }
    }

    /**
     * Changes exactly one row. dataExportObject.id must come from a row read from this table,
     * because the lookup methods are what set it. Returns true when that row existed.
     */
    fun alteraStatusPorID(status: SQLite.StatusFila, dataExportObject: DataExportObject): Boolean {
        logger.debug("Alterando status para '${status.name}', chave: '${dataExportObject.chave}'")
        var atualizado = false
        val sql = "UPDATE QUEUE SET FKSTATUS = ?, DESCSTATUS = ? WHERE ID = ?"
        var stmt: PreparedStatement? = null
        try {
            val ai = AtomicInteger(1)
            stmt = connection.prepareStatement(sql)
            stmt.setInt(ai.getAndIncrement(), status.id)
            stmt.setString(ai.getAndIncrement(), status.descricao)
            stmt.setInt(ai.getAndIncrement(), dataExportObject.id)
            val resp = stmt.executeUpdate()
            if (resp > 0) {
                atualizado = true
            }
        } catch (e: SQLException) {
            logger.error("Falha ao alterar status do registro na tabela QUEUE: $e")
        } finally {
            stmt?.close()
        }

        return atualizado
    }

    /**
     * Matches on emitter, number, municipality and type, and uses only the first row. It reads
     * CODMUNICIPIO, so the result carries the stored municipality.
     */
    fun findNFSe(cnpjEmit: String, numero: String, codMunicipio: Int, tipoDocumento: Int): DataExportObject? {
        val sql = """SELECT * FROM QUEUE
WHERE CNPJEMIT = ?
AND NUMERO = ?
AND CODMUNICIPIO = ?
AND FKTIPODOCUMENTO = ?"""
        var stmt: PreparedStatement? = null
        var deo: DataExportObject? = null
        try {
            stmt = connection.prepareStatement(sql)
            stmt.setString(1, cnpjEmit)
            stmt.setString(2, numero)
            stmt.setInt(3, codMunicipio)
            stmt.setInt(4, tipoDocumento)
            val rs = stmt.executeQuery()
            if (rs.next()) {
                deo = DataExportObject(
                    cnpjEmit = rs.getString("CNPJEMIT"),
                    cnpjDest = rs.getString("CNPJDEST"),
                    chave = rs.getString("CHAVE"),
                    xml = rs.getString("XML"),
                    nomeArquivo = rs.getString("NOMEARQUIVO"),
                    dataEmissao = rs.getString("DATAEMISSAO").toString(),
                    numero = rs.getString("NUMERO"),
                    dataAutorizacao = rs.getString("DATAAUTORIZACAO").toString(),
                    tipoXML = rs.getInt("FKTIPODOCUMENTO"),
                    codMunicipio = rs.getInt("CODMUNICIPIO")
                )
                deo.id = rs.getInt("ID")

                deo.fkStatus = SQLite.StatusFila.findById(rs.getInt("FKSTATUS"))!!
                deo.inscricaoEstadual = rs.getString("IE")

            }
        } catch (e: SQLException) {
            logger.error("Falha ao consultar registro na tabela QUEUE: $e")
        } finally {
            stmt?.close()
        }

        return deo
    }

    /**
     * The lookup insereOuAtualiza uses to decide between insert and update. It returns the first
     * match, or null when there is no row or the query fails.
     */
    fun findByChaveAndTipoDocumento(chave: String, tipoDocumento: Int): DataExportObject? {
        val sql = """SELECT * FROM QUEUE
WHERE CHAVE = ?
AND FKTIPODOCUMENTO = ?"""
        var stmt: PreparedStatement? = null
        var deo: DataExportObject? = null
        try {
            stmt = connection.prepareStatement(sql)
            stmt.setString(1, chave)
            stmt.setInt(2, tipoDocumento)
            val rs = stmt.executeQuery()
            if (rs.next()) {
                deo = DataExportObject(
                    cnpjEmit = rs.getString("CNPJEMIT"),
                    cnpjDest = rs.getString("CNPJDEST"),
                    chave = rs.getString("CHAVE"),
                    xml = rs.getString("XML"),
                    nomeArquivo = rs.getString("NOMEARQUIVO"),
                    dataEmissao = rs.getString("DATAEMISSAO").toString(),
                    numero = rs.getString("NUMERO"),
                    dataAutorizacao = rs.getString("DATAAUTORIZACAO").toString(),
                    tipoXML = rs.getInt("FKTIPODOCUMENTO"),
                )
                deo.id = rs.getInt("ID")

                deo.fkStatus = SQLite.StatusFila.findById(rs.getInt("FKSTATUS"))!!
                deo.inscricaoEstadual = rs.getString("IE")

            }
        } catch (e: SQLException) {
            logger.error("Falha ao consultar registro na tabela QUEUE: $e")
        } finally {
            stmt?.close()
        }

        return deo
    }

    /**
     * Uses the same criteria as findByChaveAndTipoDocumento but builds no object. EXISTS yields 1
     * or 0, which getBoolean maps to true or false. A query failure also yields false.
     */
    fun jaExisteRegistroNaFila(deo: DataExportObject): Boolean {
        var existe = false
        val sql = """SELECT EXISTS (
  SELECT 1 FROM QUEUE
  WHERE CHAVE = ? 
  AND FKTIPODOCUMENTO = ?) 
AS EXISTE;"""
        var stmt: PreparedStatement? = null
        try {
            stmt = connection.prepareStatement(sql)
            stmt.setString(1, deo.chave)
            stmt.setInt(2, deo.tipoXML)
            val rs = stmt.executeQuery()
            existe = if (rs.next()) {
                rs.getBoolean("EXISTE")
            } else {
                false
            }

        } catch (e: SQLException) {
            logger.error("Falha ao consultar registro na tabela QUEUE: $e")
        } finally {
            stmt?.close()
        }

        return existe
    }

}
