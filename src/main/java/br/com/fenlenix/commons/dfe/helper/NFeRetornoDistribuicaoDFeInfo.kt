/*
 * Wraps a parsed distribution response and exposes its status code, description and NSU counters
 * as numbers, plus its batch of documents decoded from Base64 and gunzipped. It can be built from
 * a RetDistDFeInt, an XPath, or raw bytes, which are first parsed into the other two. Each
 * property is computed lazily on first access and then cached.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.nfe.RetDistDFeInt
import br.com.fenlenix.commons.utils.Compress
import br.com.fenlenix.commons.xpath.XPath

import java.util.Arrays
import java.util.Base64

import kotlin.text.Charsets

class NFeRetornoDistribuicaoDFeInfo(val retDistDFeInt: RetDistDFeInt) {

    constructor(xp: XPath) : this(RetDistDFeInt(xp))

    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    val status by lazy {
        // Null when the element is absent; a non-numeric value makes toInt throw
        // NumberFormatException on first access.
        retDistDFeInt.cStat?.toInt()
    }

    val statusDescricao by lazy {
        retDistDFeInt.xMotivo
    }

    val ultimoNSU by lazy {
        retDistDFeInt.ultNSU?.toLong()
    }

    val maxNSU by lazy {
        retDistDFeInt.maxNSU?.toLong()
    }

    val lote by lazy {
        // Every docZip entry must carry zip content: a null zip throws NullPointerException at the
        // !!. Bad Base64 makes the decoder throw IllegalArgumentException.
        retDistDFeInt.loteDistDFeInt.docZip.map {
            Doc(it.nsu?.toLong(),
                it.schema,
                Compress.ungzip(Base64.getDecoder().decode(it.zip!!))
            )
        }
    }

    data class Doc(val nsu: Long?, val schema: String?, val xml: ByteArray) {

        // xml is compared by content, not by reference
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Doc

            if (nsu != other.nsu) return false
            if (schema != other.schema) return false
            if (!Arrays.equals(xml, other.xml)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = nsu?.hashCode() ?: 0
            result = 31 * result + (schema?.hashCode() ?: 0)
            // Arrays.hashCode keeps the hash consistent with the content-based equals on xml.
            result = 31 * result + Arrays.hashCode(xml)
            return result
        }

        override fun toString() =
                "Doc(nsu=$nsu, schema='$schema', xml=${xml.toString(Charsets.UTF_8)})"

    }

}
