/*
 * Wraps one XPath over a CTe-OS processing document and exposes selected fields as lazily read
 * nullable strings. Every nested class receives the same XPath, so each property runs its own
 * query against the whole document the first time it is read and caches that result afterward.
 * Every query starts with "//", which matches the named element at any depth, so the class nesting
 * mirrors the XML layout but does not restrict the searches. Only the autXML entries get their own
 * XPath, one per matched fragment. No call order is required.
 */
package br.com.fenlenix.commons.dfe.cte

import br.com.fenlenix.commons.xpath.XPath

/**
 * Both sections are built on first access and share the constructor's XPath, so nothing is queried
 * until a property is read.
 */
class CTeOSProc(val xpath: XPath) {
    val cteOS: CTeOS by lazy { CTeOS(xpath) }
    val protCTe: ProtCTe by lazy { ProtCTe(xpath) }

    class CTeOS(private val xpath: XPath) {
        val infCte: InfCte by lazy { InfCte(xpath) }

        class InfCte(private val xpath: XPath) {
            /**
             * versao is an attribute, not a child element, and its path is anchored under CTeOS so
             * an infCte elsewhere cannot supply it.
             */
            val versao: String? by lazy { xpath.getValue("//CTeOS/infCte/@versao") }

            val ide: Ide by lazy { Ide(xpath) }
            class Ide(private val xpath: XPath) {
                val cUF: String? by lazy { xpath.getValue("//ide/cUF") }
                val serie: String? by lazy { xpath.getValue("//ide/serie") }
                val nCT: String? by lazy { xpath.getValue("//ide/nCT") }
                val dhEmi: String? by lazy { xpath.getValue("//ide/dhEmi") }
                val tpAmb: String? by lazy { xpath.getValue("//ide/tpAmb") }
            }

            val emit: Emit by lazy { Emit(xpath) }
            class Emit(private val xpath: XPath) {
                /**
                 * Only the direct children of emit are read here; the address lives one level down
                 * and is left to EnderEmit.
                 */
                val cnpj: String? by lazy { xpath.getValue("//emit/CNPJ") }
                val ie: String? by lazy { xpath.getValue("//emit/IE") }
                val xNome: String? by lazy { xpath.getValue("//emit/xNome") }

                val enderEmit: EnderEmit by lazy { EnderEmit(xpath) }
                class EnderEmit(private val xpath: XPath) {
                    val xLgr: String? by lazy { xpath.getValue("//enderEmit/xLgr") }
                    val nro: String? by lazy { xpath.getValue("//enderEmit/nro") }
                    val xCpl: String? by lazy { xpath.getValue("//enderEmit/xCpl") }
                    val xBairro: String? by lazy { xpath.getValue("//enderEmit/xBairro") }
                    val xMun: String? by lazy { xpath.getValue("//enderEmit/xMun") }
                    val cep: String? by lazy { xpath.getValue("//enderEmit/CEP") }
                    val uf: String? by lazy { xpath.getValue("//enderEmit/UF") }
                    val fone: String? by lazy { xpath.getValue("//enderEmit/fone") }
                }
            }

            val toma: Toma by lazy { Toma(xpath) }
            class Toma(private val xpath: XPath) {
                val cnpj: String? by lazy { xpath.getValue("//toma/CNPJ") }
                /**
                 * cnpj and cpf are queried independently, so a document carrying only one of them
                 * still fills the other property with whatever getValue returns for a missing
                 * node.
                 */
                val cpf: String? by lazy { xpath.getValue("//toma/CPF") }
                val ie: String? by lazy { xpath.getValue("//toma/IE") }
                val xNome: String? by lazy { xpath.getValue("//toma/xNome") }
                val fone: String? by lazy { xpath.getValue("//toma/fone") }

                val enderToma: EnderToma by lazy { EnderToma(xpath) }
                class EnderToma(private val xpath: XPath) {
                    val xLgr: String? by lazy { xpath.getValue("//enderToma/xLgr") }
                    val nro: String? by lazy { xpath.getValue("//enderToma/nro") }
                    val xCpl: String? by lazy { xpath.getValue("//enderToma/xCpl") }
                    val xBairro: String? by lazy { xpath.getValue("//enderToma/xBairro") }
                    val xMun: String? by lazy { xpath.getValue("//enderToma/xMun") }
                    val cep: String? by lazy { xpath.getValue("//enderToma/CEP") }
                    val uf: String? by lazy { xpath.getValue("//enderToma/UF") }
                    val xPais: String? by lazy { xpath.getValue("//enderToma/xPais") }
                }
            }

            val vPrest: VPrest by lazy { VPrest(xpath) }
            class VPrest(private val xpath: XPath) {
                /**
                 * The total is kept as text exactly as it appears in the XML, so callers must
                 * parse and round it themselves.
                 */
                val vTPrest: String? by lazy { xpath.getValue("//vPrest/vTPrest") }
            }

            /**
             * Each node returned by toXMLs is turned into bytes and parsed into a fresh XPath, so
             * every AutXML queries only its own fragment; no matches give an empty list.
             */
            val autXML: List<AutXML> by lazy { xpath.toXMLs("//autXML").map { AutXML(XPath(it.toByteArray())) } }

            class AutXML(private val xpath: XPath) {
                /**
                 * Because this xpath covers a single autXML fragment, the "//" query returns this
                 * entry's CNPJ rather than the first one in the full document.
                 */
                val cnpj: String? by lazy { xpath.getValue("//autXML/CNPJ") }
                val cpf: String? by lazy { xpath.getValue("//autXML/CPF") }
            }
        }
    }

    class ProtCTe(private val xpath: XPath) {
        val infProt: InfProt by lazy { InfProt(xpath) }

        class InfProt(private val xpath: XPath) {
            /**
             * These paths are anchored at protCTe/infProt, so they read the protocol result and
             * not same-named elements in the CTe-OS body.
             */
            val chCTe: String? by lazy { xpath.getValue("//protCTe/infProt/chCTe") }
            val dhRecbto: String? by lazy { xpath.getValue("//protCTe/infProt/dhRecbto") }
            val nProt: String? by lazy { xpath.getValue("//protCTe/infProt/nProt") }
            val cStat: String? by lazy { xpath.getValue("//protCTe/infProt/cStat") }
            val xMotivo: String? by lazy { xpath.getValue("//protCTe/infProt/xMotivo") }
        }
    }
}
