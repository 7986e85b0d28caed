package br.com.fenlenix.commons.utils

import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream

object Compress {

    /**
     * Gunzips the whole input at once; bytes that are not gzip throw ZipException.
     */
    fun ungzip(byteArray: ByteArray): ByteArray =
        GZIPInputStream(ByteArrayInputStream(byteArray)).use { it.readBytes() }
}
