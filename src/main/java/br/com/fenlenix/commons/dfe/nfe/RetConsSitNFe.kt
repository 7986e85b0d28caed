/*
 * Reads fields of a status-query response from its XML, each property running its XPath query only
 * on first access and caching the result. ProtNFe and InfProt reuse the outer parser, so their
 * paths search the whole document.
 */
package br.com.fenlenix.commons.dfe.nfe

import br.com.fenlenix.commons.xpath.XPath

class RetConsSitNFe(val xpath: XPath) {

    val tpAmb: String? by lazy { xpath.getValue("/retConsSitNFe/tpAmb") }
    val cStat: String? by lazy { xpath.getValue("/retConsSitNFe/cStat") }
    val xMotivo: String? by lazy { xpath.getValue("/retConsSitNFe/xMotivo") }

    class ProtNFe(private val xpath: XPath) {

        class InfProt(private val xpath: XPath) {

            /**
             * The leading // matches infProt under a protNFe element at any depth, not just below
             * the root.
             */
            val tpAmb: String? by lazy { xpath.getValue("//protNFe/infProt/tpAmb") }
            val verAplic: String? by lazy { xpath.getValue("//protNFe/infProt/verAplic") }
            val chNFe: String? by lazy { xpath.getValue("//protNFe/infProt/chNFe") }
            val dhRecbto: String? by lazy { xpath.getValue("//protNFe/infProt/dhRecbto") }
            val nProt: String? by lazy { xpath.getValue("//protNFe/infProt/nProt") }
            val digVal: String? by lazy { xpath.getValue("//protNFe/infProt/digVal") }
            val cStat: String? by lazy { xpath.getValue("//protNFe/infProt/cStat") }
            val xMotivo: String? by lazy { xpath.getValue("//protNFe/infProt/xMotivo") }
        }

        val infProt: InfProt by lazy { InfProt(xpath) }
    }

    val protNFe: ProtNFe by lazy { ProtNFe(xpath) }

    val procEventoNFe: List<ProcEventoNFe> by lazy {
        val procEventos = xpath.toXMLs("//procEventoNFe")
        // Each event element is re-parsed on its own, so paths inside ProcEventoNFe resolve
        // against that event alone.
        procEventos.map { ProcEventoNFe(XPath(it.toByteArray())) }.toMutableList()
    }

}
