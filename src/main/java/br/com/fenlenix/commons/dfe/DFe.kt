package br.com.fenlenix.commons.dfe

import br.com.fenlenix.commons.xml.xpath.XPath

abstract class DFe(val xp: XPath, val tag: String) {
    constructor(xp: br.com.fenlenix.commons.xpath.XPath, tag: String) : this(XPath(xp.byteArray, false), tag)

    fun toByteArray(): ByteArray = toString().toByteArray()

    /**
     * Empty string when toXML yields null, so toByteArray then returns no bytes.
     */
    override fun toString(): String = xp.toXML("//${tag}") ?: ""
}
