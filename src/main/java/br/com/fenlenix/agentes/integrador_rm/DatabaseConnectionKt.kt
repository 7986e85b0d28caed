@file:JvmName("DatabaseConnectionKt")

package br.com.fenlenix.agentes.integrador_rm

import java.io.File

fun getDatabasePath(databaseName: String): String {
    // Reads the APP_HOME system property, not an environment variable. The result is
    // <APP_HOME>/database/<name>.
    val appHome = System.getProperties().getProperty("APP_HOME")
    return appHome + File.separator + "database" + File.separator + databaseName
}
