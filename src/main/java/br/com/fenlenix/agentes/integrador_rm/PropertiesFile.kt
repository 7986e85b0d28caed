/*
 * Loads the application settings from conf/config.properties under the APP_HOME system property,
 * writing a file of default values first when none exists. The file is read once per instance,
 * because prop is initialised from getProperties during construction. That works only because
 * appHome, suffix and pathName are declared above prop and are therefore set first.
 */
package br.com.fenlenix.agentes.integrador_rm

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Properties

import kotlin.text.Charsets

import org.slf4j.LoggerFactory

class PropertiesFile {

    val logger = LoggerFactory.getLogger(this.javaClass)

    /**
     * Null when APP_HOME is unset, and then pathName begins with the text null.
     */
    val appHome = System.getProperties().getProperty("APP_HOME")

    val suffix = "${File.separator}conf${File.separator}config.properties"

    val pathName = "$appHome$suffix"

    var prop = getProperties()

    private fun getProperties(): Properties {
        return if (existsPropertiesFile()) readPropertiesFile() else createPropertiesFile()
    }

    private fun existsPropertiesFile(): Boolean {
        val propertiesFile = File(pathName)
        val propExists = propertiesFile.exists()
        logger.info("Já existe arquivo de propriedades configurado: $propExists")
        return propExists
    }

    private fun readPropertiesFile() = Properties().also {
        FileInputStream(File(pathName)).use { input -> it.load(input) }
        logger.info("Lendo arquivo de propriedades")
    }

    private fun createPropertiesFile(): Properties {
        logger.info("Criando arquivo de propriedades")

        // Every key starts empty except the SQLite file name, the four intervals and
        // ID_INTEGRACAO, which get defaults.
        val prop = Properties().also {
            it.put("INPUT", "")
            it.put("OUTPUT", "")
            it.put("ERROR", "")
            it.put("DATABASE_USER", "")
            it.put("DATABASE_PASSWORD", "")
            it.put("DATABASE_PASSWORD_ENCRYPTED", "")
            it.put("DATABASE_HOST_NAME", "")
            it.put("DATABASE_PORT", "")
            it.put("DATABASE_NAME", "")
            it.put("SQLITE_DATABASE_NAME", "integrador-rm.db")
            it.put("INTERVAL_INPUT", "1000")
            it.put("INTERVAL_QUEUE", "1000")
            it.put("INTERVAL_TNFEENTRADA", "10000")
            it.put("INTERVAL_ESTABELECIMENTOS", "60000")
            it.put("ID_INTEGRACAO", "0")
        }

        logger.info("Arquivo criado no diretório: $pathName")

        // Saved as UTF-8 with an empty header comment, and the conf directory must already exist
        // or opening the stream throws.
        val os = FileOutputStream(pathName)
        val osw = OutputStreamWriter(os, Charsets.UTF_8)
        prop.store(osw, "")
        os.close()
        osw.close()

        return prop
    }

}
