/*
 * Exposes the fields of a retEventoCTe XML response as properties, each read through an XPath
 * expression on the shared XPath object. Every value is computed on first access and cached
 * afterwards.
 */
package br.com.fenlenix.commons.dfe.cte

import br.com.fenlenix.commons.dfe.DFe
import br.com.fenlenix.commons.xpath.XPath

class RetEventoCTe(val xpath: XPath) : DFe(xpath, "retEventoCTe") {
    val versao by lazy { xpath.getValue("//retEventoCTe/@versao") }
    val infEvento by lazy { InfEvento(xpath) }

    /**
     * Its paths start at //retEventoCTe instead of a context node, so it queries the same whole
     * document as the outer class through the XPath passed in.
     */
    class InfEvento(private val xpath: XPath) {
        val cStat by lazy { xpath.getValue("//retEventoCTe/infEvento/cStat") }
        val xMotivo by lazy { xpath.getValue("//retEventoCTe/infEvento/xMotivo") }
        val chCTe by lazy { xpath.getValue("//retEventoCTe/infEvento/chCTe") }
        val tpEvento by lazy { xpath.getValue("//retEventoCTe/infEvento/tpEvento") }
        val xEvento by lazy { xpath.getValue("//retEventoCTe/infEvento/xEvento") }
        val nSeqEvento by lazy { xpath.getValue("//retEventoCTe/infEvento/nSeqEvento") }
        val dhRegEvento by lazy { xpath.getValue("//retEventoCTe/infEvento/dhRegEvento") }
        val nProt by lazy { xpath.getValue("//retEventoCTe/infEvento/nProt") }
    }
}
