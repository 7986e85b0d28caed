/*
 * Exposes a distribution response's XML through lazy XPath lookups, so each field is read on first
 * access and then cached. The nested lot turns every docZip element into its own parsed document,
 * read with the same lazy pattern.
 */
package br.com.fenlenix.commons.dfe.nfe

import br.com.fenlenix.commons.xpath.XPath

class RetDistDFeInt(val xpath: XPath) {
    val versao by lazy { xpath.getValue("/retDistDFeInt/@versao") }
    val tpAmb by lazy { xpath.getValue("/retDistDFeInt/tpAmb") }
    val verAplic by lazy { xpath.getValue("/retDistDFeInt/verAplic") }
    val cStat by lazy { xpath.getValue("/retDistDFeInt/cStat") }
    val xMotivo by lazy { xpath.getValue("/retDistDFeInt/xMotivo") }
    val dhResp by lazy { xpath.getValue("/retDistDFeInt/dhResp") }
    val ultNSU by lazy { xpath.getValue("/retDistDFeInt/ultNSU") }
    val maxNSU by lazy { xpath.getValue("/retDistDFeInt/maxNSU") }
    val loteDistDFeInt by lazy { LoteDistDFeInt(xpath) }

    class LoteDistDFeInt(private val xpath: XPath) {
        // Each docZip element is re-parsed into its own XPath document
        val docZip by lazy {
            // Because lazy caches this mutable list, changes a caller makes to it persist for
            // later reads of docZip.
            xpath.toXMLs("//docZip").map { DocZip(XPath(it.toByteArray())) }.toMutableList()
        }

        class DocZip(private val xpath: XPath) {
            /**
             * The //docZip paths resolve within the single-element fragment this DocZip was built
             * from.
             */
            val nsu by lazy { xpath.getValue("//docZip/@NSU") }
            val schema by lazy { xpath.getValue("//docZip/@schema") }
            val zip by lazy { xpath.getValue("//docZip") }
        }
    }
}
