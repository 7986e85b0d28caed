/*
 * Wraps a parsed distribution response and exposes its status, NSU counters and embedded documents
 * as Kotlin values. Secondary constructors chain raw bytes to XPath to RetDistDFeInt, so every
 * entry point ends at the primary constructor. Each property is lazy: the conversion runs on first
 * read and its result is cached afterwards.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.cte.RetDistDFeInt
import br.com.fenlenix.commons.utils.Compress
import br.com.fenlenix.commons.xpath.XPath
import java.util.Base64

class CTeRetornoDistribuicaoDFeInfo(private val retDistDFeInt: RetDistDFeInt) {

    constructor(xpath: XPath) : this(RetDistDFeInt(xpath))

    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    val status by lazy { retDistDFeInt.cStat?.toInt() }

    val statusDescricao by lazy { retDistDFeInt.xMotivo }

    val ultimoNSU by lazy { retDistDFeInt.ultNSU?.toLong() }

    val maxNSU by lazy { retDistDFeInt.maxNSU?.toLong() }

    val lote by lazy {
        retDistDFeInt.loteDistDFeInt.docZip.map {
            Doc(
                    nsu = it.nsu?.toLong(),
                    schema = it.schema,
                    xml = Compress.ungzip(Base64.getDecoder().decode(it.zip!!))
            )
        }
    }

    /**
     * Overrides equals and hashCode because the generated ones would compare the ByteArray by
     * reference; here xml is compared by content.
     */
    data class Doc(val nsu: Long?, val schema: String?, val xml: ByteArray) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Doc

            if (nsu != other.nsu) return false
            if (schema != other.schema) return false
            if (!xml.contentEquals(other.xml)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = nsu?.hashCode() ?: 0
            result = 31 * result + (schema?.hashCode() ?: 0)
            // Uses the usual multiply-by-31 fold, with a null nsu or schema contributing 0.
            result = 31 * result + xml.contentHashCode()
            return result
        }
    }

}
