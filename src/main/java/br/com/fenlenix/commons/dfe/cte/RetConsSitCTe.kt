/*
 * Reads a CT-e status query response through XPath, computing each field on first access; protCTe
 * reuses the parent document, while every procEventoCTe fragment is parsed separately.
 */
package br.com.fenlenix.commons.dfe.cte

import br.com.fenlenix.commons.xpath.XPath

/**
 * Wrapper for retConsSitCTe
 */
class RetConsSitCTe(val xpath: XPath) {

    constructor(xml: ByteArray) : this(XPath(xml))

    val tpAmb: String? by lazy { xpath.getValue("/retConsSitCTe/tpAmb") }
    val cStat: String? by lazy { xpath.getValue("/retConsSitCTe/cStat") }
    val xMotivo: String? by lazy { xpath.getValue("/retConsSitCTe/xMotivo") }
    val protCTe: ProtCTe by lazy { ProtCTe(xpath) }
    val procEventoCTe: MutableList<ProcEventoCTe> by lazy {
        // Each matched fragment is turned into bytes and parsed as its own document, so paths
        // inside ProcEventoCTe resolve against that fragment alone.
        xpath.toXMLs("//procEventoCTe")
                .map { ProcEventoCTe(XPath(it.toByteArray())) }
                .toMutableList()
    }

    class ProtCTe(private val xpath: XPath) {
        val infProt: InfProt by lazy { InfProt(xpath) }

        class InfProt(private val xpath: XPath) {
            /**
             * These paths start with //, so they match protCTe anywhere in the response document
             * passed down from RetConsSitCTe.
             */
            val dhRecbto: String? by lazy { xpath.getValue("//protCTe/infProt/dhRecbto") }
            val nProt: String? by lazy { xpath.getValue("//protCTe/infProt/nProt") }
        }
    }
}
