/*
 * Builds its own XPath from the given one's bytes and renders the element at //tag.
 */
package br.com.fenlenix.commons.dfe

import br.com.fenlenix.commons.xpath.XPath

abstract class DFe(xp: XPath, val tag: String) {
    val xp: XPath = XPath(xp.byteArray, false)

    fun toByteArray(): ByteArray = toString().toByteArray()

    /**
     * A null from toXML becomes empty text.
     */
    override fun toString(): String = xp.toXML("//${tag}") ?: ""
}
