/*
 * Opens JDBC connections in two ways. SQL Server connects through a data source built from
 * separate settings or a full URL, and is retried before the process is ended. SQLite opens a file
 * in the APP_HOME database folder, resolved by getDatabasePath.
 */
package br.com.fenlenix.agentes.integrador_rm

import com.microsoft.sqlserver.jdbc.SQLServerDataSource
import com.microsoft.sqlserver.jdbc.SQLServerException

import java.io.File
import java.sql.Connection

import kotlin.system.exitProcess

import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.sqlite.SQLiteDataSource

class DatabaseConnection {
    val logger: Logger = LoggerFactory.getLogger(javaClass)

    fun getConnectionSQLServer(
        user: String, password: String, serverName: String, port: Int, databaseName: String, instanceName: String?, url: String?
    ): Connection? {
        val dataSource = SQLServerDataSource()
        logger.info("Criando conexão com o banco de dados: $databaseName")

        // Definir específico para o SQL Server
        if (url.isNullOrBlank()) {
            dataSource.user = user
            dataSource.setPassword(password)
            dataSource.serverName = serverName
            dataSource.portNumber = port
            dataSource.databaseName = databaseName

            if (!instanceName.isNullOrEmpty()) {
                dataSource.instanceName = instanceName
            }
        } else {
            dataSource.setURL(url)
        }

        logger.info("databaseName: [${dataSource.databaseName}]")
        logger.info("instanceName: [${dataSource.instanceName}]")
        logger.info("instanceName: [${dataSource.instanceName}]")

        var connection: Connection? = null
        var tentativas = 1
        // Makes up to three attempts with no pause: tentativas is 1, 2 and 3 at the checks, and
        // the third check fails. Only SQLServerException is caught, so other errors propagate.
        do  {
            try {
                connection = dataSource.connection
            } catch (e: SQLServerException) {
                logger.error("Falha na conexão ao banco $databaseName: $e")
            }
        } while (connection == null && tentativas++ < 3)

        // Exits with status 1 instead of returning null, so callers always get a non-null
        // connection despite the nullable return type.
        if (connection == null) {
            logger.error("Não foi possível estabelecer conexão com o banco $databaseName. Encerrando o processo...")
            exitProcess(1)
        } else {
            logger.info("Conexão estabelecida com sucesso!")
        }

        return connection
    }

    fun getConnectionSQLite(databaseName: String): Connection {
        val path = getDatabasePath(databaseName)
        val dataSource = SQLiteDataSource()
        logger.info("Conectando com o banco de dados: $databaseName")

        // Definir específico para o SQLite
        Class.forName("org.sqlite.JDBC")
        dataSource.url = "jdbc:sqlite:$path"

        val connection = dataSource.connection

        if (!connection.isClosed) {
            logger.info("Conexão estabelecida com sucesso!")
        }

        return connection
    }
}

fun getDatabasePath(databaseName: String): String {
    val appHome = System.getProperties().getProperty("APP_HOME")
    // For example, APP_HOME=/opt/app and databaseName fila.db give /opt/app/database/fila.db on
    // Unix.
    return appHome + File.separator + "database" + File.separator + databaseName
}
