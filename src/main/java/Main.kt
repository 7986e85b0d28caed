/*
 * Starts the integration agent. It loads the properties and builds the FenleNix client from
 * ID_INTEGRACAO. It goes on only when Global.TOKEN is non-blank after that client exists. It then
 * opens the local SQLite store and the RM SQL Server connection, and continues only if both
 * succeeded and the properties are non-empty. Next it runs an initial insert through the DAO and
 * starts the listener threads. The establishments listener runs alone until Global.CNPJS holds an
 * entry, and only then are the other listeners started.
 */
import br.com.fenlenix.agentes.integrador_rm.FenleNix
import br.com.fenlenix.agentes.integrador_rm.DAO
import br.com.fenlenix.agentes.integrador_rm.DatabaseConnection
import br.com.fenlenix.agentes.integrador_rm.Global
import br.com.fenlenix.agentes.integrador_rm.Listener
import br.com.fenlenix.agentes.integrador_rm.PropertiesFile
import br.com.fenlenix.agentes.integrador_rm.SQLite
import br.com.fenlenix.agentes.integrador_rm.getDatabasePath
import br.com.fenlenix.commons.security.crypto.utils.AesCbcUtils

import java.io.File
import java.nio.file.Paths
import java.sql.Connection
import java.util.Properties

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Startup order matters: configuration, then the FenleNix client, then the token check, and only
 * then the databases and listener threads.
 */
fun main() {
    val LOGGER: Logger = LoggerFactory.getLogger("integrador-rm")

    LOGGER.info("Iniciando...")

    printRootDir(LOGGER)

    val propertyFile = PropertiesFile()
    val prop = propertyFile.prop
    val idIntegracao = prop.getProperty("ID_INTEGRACAO")

    val clientFenleNix = FenleNix(idIntegracao)

    // The token must be non-blank, which the isBlank check already covers; otherwise main returns
    // without opening any database.
    if (Global.TOKEN.isNotEmpty() && !Global.TOKEN.isBlank()) {
        val (sqLite, sqlLiteOK) = buildSQLite(prop)
        val (connectionRM, daoRMTotvs) = buildConnectionDatabaseRM(prop)

        // A null RM connection has already thrown at the !! in buildConnectionDatabaseRM, so this
        // only rejects one that is closed.
        val conexoesCriadasComSucesso = prop.isNotEmpty() && connectionRM.isClosed.not() && sqlLiteOK

        if (conexoesCriadasComSucesso) {
            verificacoesInciaisNoRM(daoRMTotvs)
            startApplication(sqLite, daoRMTotvs, clientFenleNix, prop)
        }
    }
}

private fun startApplication(
    sqLite: SQLite,
    daoRMTotvs: DAO,
    clientFenleNix: FenleNix,
    prop: Properties
) {
    val listener = buildListener(sqLite, daoRMTotvs, clientFenleNix, prop)
    buildThreads(listener)
}

private fun buildThreads(listener: Listener) {
    // This listener is started first because the loop below waits for the CNPJs it loads.
    Thread(listener.estabelecimentosListen).start()
    // Wait until the establishments listener has loaded at least one CNPJ
    while (Global.CNPJS.isEmpty()) {
        // The loop polls every five seconds with no timeout, so if no CNPJ ever arrives the other
        // listeners never start.
        Thread.sleep(5000)
    }

    Thread(listener.inputListen).start()
    Thread(listener.queueListen).start()
    Thread(listener.idMovListen).start()
    Thread(listener.reprocessarDocumentosComErro).start()
}

private fun buildConnectionDatabaseRM(prop: Properties): Pair<Connection, DAO> {
    // A plain DATABASE_PASSWORD takes precedence, and DATABASE_PASSWORD_ENCRYPTED is decrypted
    // with AES-CBC only when the plain one is absent.
    val passwd = if (prop.getProperty("DATABASE_PASSWORD") != null) {
        prop.getProperty("DATABASE_PASSWORD")
    } else {
        AesCbcUtils.decrypt(prop.getProperty("DATABASE_PASSWORD_ENCRYPTED"), "<AES_KEY>")
    }
    val connection = DatabaseConnection()
    // The !! throws NullPointerException if no connection is returned, and toInt throws if
    // DATABASE_PORT is missing or not numeric.
    val connectionRM: Connection = connection.getConnectionSQLServer(
        prop.getProperty("DATABASE_USER"),
        passwd,
        prop.getProperty("DATABASE_HOST_NAME"),
        prop.getProperty("DATABASE_PORT").toInt(),
        prop.getProperty("DATABASE_NAME"),
        prop.getProperty("INSTANCE_NAME"),
        prop.getProperty("DATABASE_URL")
    )!!
    val daoRMTotvs = DAO(connection = connectionRM)
    return Pair(connectionRM, daoRMTotvs)
}

private fun verificacoesInciaisNoRM(daoRMTotvs: DAO) {
    daoRMTotvs.inserirRegistroNoGAutoInc()
}

private fun buildSQLite(prop: Properties): Pair<SQLite, Boolean> {
    val databaseNome = prop.getProperty("SQLITE_DATABASE_NAME")
    // Existence is checked before the SQLite object is built. A missing file makes initDB's result
    // decide sqlLiteOK, while an existing file counts as ready.
    val existsDatabase = File(getDatabasePath(databaseNome)).exists()
    val sqLite = SQLite(databaseNome)

    var sqlLiteOK = existsDatabase
    if (!existsDatabase) {
        sqlLiteOK = sqLite.initDB()
    }

    // updateDB runs in both cases, even when initDB returned false.
    sqLite.updateDB()
    return Pair(sqLite, sqlLiteOK)
}

private fun printRootDir(LOGGER: Logger) {
    val properties = System.getProperties()
    val appHome = properties.getProperty("APP_HOME")
    LOGGER.info("APP_HOME: $appHome")
}

private fun buildListener(
    sqLite: SQLite,
    daoRMTotvs: DAO,
    clientFenleNix: FenleNix,
    prop: Properties
): Listener {
    // The INPUT, OUTPUT and ERROR keys must be present, because Paths.get fails on a null path.
    val inputFolder = Paths.get(prop.getProperty("INPUT"))
    val outputFolder = Paths.get(prop.getProperty("OUTPUT"))
    val errorFolder = Paths.get(prop.getProperty("ERROR"))
    val listener = Listener(
        inputFolder,
        outputFolder,
        errorFolder,
        sqLite,
        daoRMTotvs,
        clientFenleNix
    )
    // Each interval is parsed as a Long and throws if its key is missing or not a number.
    listener.intervalInput = prop.getProperty("INTERVAL_INPUT").toLong()
    listener.intervalQueue = prop.getProperty("INTERVAL_QUEUE").toLong()
    listener.intervalTNFeEntrada = prop.getProperty("INTERVAL_TNFEENTRADA").toLong()
    listener.intervalTNFeEntrada = prop.getProperty("INTERVAL_TNFEENTRADA").toLong()
    listener.intervalEstabelecimentos = prop.getProperty("INTERVAL_ESTABELECIMENTOS").toLong()

    return listener
}
