/*
 * Extension helpers for filesystem work: reject a path that is not both readable and writable,
 * create a directory tree when absent, and move a file into a directory, falling back to a
 * timestamped copy when that name is already taken there.
 */
@file:JvmName("FileUtils")

package br.com.fenlenix.agentes.integrador_rm

import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.security.AccessControlException
import java.text.SimpleDateFormat
import java.util.Date

import org.apache.commons.io.FileExistsException
import org.slf4j.LoggerFactory

private val sdf = SimpleDateFormat("yyyyMMddHHmmss")

private val logger = LoggerFactory.getLogger("FileUtils")

fun Path.validarDiretorio() {
    // Both permissions are required, and a path that does not exist fails both checks, so it is
    // rejected too.
    if (!(Files.isReadable(this) && Files.isWritable(this))) {
        throw AccessControlException("Acesso negado ao caminho ${this}")
    }
}

fun Path.criarSeNaoExistir(): Path {

    if (!Files.exists(this)) {
        logger.info("Criando o diretorio ${this}")
        Files.createDirectories(this)
    }
    return this
}

fun File.moverPara(diretorioDestino: Path) {
    try {
        // The final true lets the library create the destination directory if it is missing.
        org.apache.commons.io.FileUtils.moveFileToDirectory(this, diretorioDestino.toFile(), true)
    } catch (e: FileExistsException) {
        // Destination already holds a file with this name: store a timestamped copy instead
        val cp = Paths.get(diretorioDestino.toString(), "${this.nameWithoutExtension}-${sdf.format(Date())}.${this.extension}")
        org.apache.commons.io.FileUtils.copyFile(this, cp.toFile())
        // The source is removed only once the timestamped copy exists, so the file is never lost.
        if (Files.exists(cp)) {
            Files.deleteIfExists(this.toPath())
        }
    }
}
