/*
 * Exposes fields of a retDistDFeInt XML response through XPath queries, each evaluated lazily on
 * first access and then cached. The lote shares the parent's XPath, while each docZip element is
 * serialized and parsed into its own XPath.
 */
package br.com.fenlenix.commons.dfe.cte

import br.com.fenlenix.commons.xpath.XPath

class RetDistDFeInt(val xpath: XPath) {

    val versao: String? by lazy {
        xpath.getValue("/retDistDFeInt/@versao")
    }

    val tpAmb: String? by lazy {
        xpath.getValue("/retDistDFeInt/tpAmb")
    }

    val verAplic: String? by lazy {
        xpath.getValue("/retDistDFeInt/verAplic")
    }

    val cStat: String? by lazy {
        xpath.getValue("/retDistDFeInt/cStat")
    }

    val xMotivo: String? by lazy {
        xpath.getValue("/retDistDFeInt/xMotivo")
    }

    val dhResp: String? by lazy {
        xpath.getValue("/retDistDFeInt/dhResp")
    }

    val ultNSU: String? by lazy {
        xpath.getValue("/retDistDFeInt/ultNSU")
    }

    val maxNSU: String? by lazy {
        xpath.getValue("/retDistDFeInt/maxNSU")
    }

    val loteDistDFeInt: LoteDistDFeInt by lazy {
        LoteDistDFeInt(xpath)
    }

    class LoteDistDFeInt(private val xpath: XPath) {

        val docZip: MutableList<DocZip> by lazy {
            // The descendant path matches docZip elements anywhere in the document, not only under
            // loteDistDFeInt.
            xpath.toXMLs("//docZip")
                    .map {
                        // Re-parsing each fragment alone makes the later "//docZip" queries in
                        // DocZip see only this one element.
                        DocZip(XPath(it.toByteArray()))
                    }
                    .toMutableList()
        }

        class DocZip(private val xpath: XPath) {

            val nsu: String? by lazy {
                xpath.getValue("//docZip/@NSU")
            }

            val schema: String? by lazy {
                xpath.getValue("//docZip/@schema")
            }

            val zip: String? by lazy {
                // Targets the element itself rather than an attribute, unlike the two queries
                // above.
                xpath.getValue("//docZip")
            }

        }

    }

}
