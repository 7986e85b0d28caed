/*
 * Reads values out of an XML document that holds a CTe and its protCTe, exposing them as a tree of
 * nested read-only classes. CteProc passes its XPath to CTe and ProtCTe, and every nested class
 * passes that same instance further down. Each property therefore queries the whole document with
 * a descendant path such as //emit/CNPJ, not a path relative to its parent element. Every property
 * is a Kotlin lazy, so its query runs only on the first read, and the result, null included, is
 * cached for that instance. The repeated autXML and infNFe entries are the exception: each matched
 * fragment is re-parsed into its own XPath, so the child queries see only that fragment.
 */
package br.com.fenlenix.commons.dfe.cte

import br.com.fenlenix.commons.xpath.XPath

class CteProc(xpath: XPath) {
    /**
     * Public, so callers can also run queries for paths that the classes below do not model, on
     * the same instance that every nested wrapper shares.
     */
    val xpath: XPath

    init {
        this.xpath = xpath
    }

    /**
     * Built on first access and reused afterwards; it receives the whole-document XPath, not a
     * sub-document cut out at the CTe element.
     */
    val cte: CTe by lazy { CTe(xpath) }

    val protCTe: ProtCTe by lazy { ProtCTe(xpath) }

    /**
     * Only groups InfProt; it adds no query of its own.
     */
    class ProtCTe(private val xpath: XPath) {
        val infProt: InfProt by lazy { InfProt(xpath) }

        class InfProt(private val xpath: XPath) {
            /**
             * The leading // matches infProt at any depth, so no particular root element is
             * required; every value is nullable and callers must handle an absent element.
             */
            val chCTe: String? by lazy { xpath.getValue("//infProt/chCTe") }
            val dhRecbto: String? by lazy { xpath.getValue("//infProt/dhRecbto") }
            val nProt: String? by lazy { xpath.getValue("//infProt/nProt") }
            val cStat: String? by lazy { xpath.getValue("//infProt/cStat") }
            val xMotivo: String? by lazy { xpath.getValue("//infProt/xMotivo") }
        }
    }

    class CTe(private val xpath: XPath) {
        val infCte: InfCte by lazy { InfCte(xpath) }

        class InfCte(private val xpath: XPath) {

            /**
             * Reads the versao attribute of infCte; the path is still prefixed with // so whatever
             * wraps CTe does not matter.
             */
            val versao: String? by lazy { xpath.getValue("//CTe/infCte/@versao") }

            val ide: Ide by lazy { Ide(xpath) }

            val emit: Emit by lazy { Emit(xpath) }

            val rem: Rem by lazy { Rem(xpath) }

            val exped: Exped by lazy { Exped(xpath) }

            val receb: Receb by lazy { Receb(xpath) }

            val dest: Dest by lazy { Dest(xpath) }

            val toma3: Toma3 by lazy { Toma3(xpath) }

            val toma4: Toma4 by lazy { Toma4(xpath) }

            val vPrest: VPrest by lazy { VPrest(xpath) }

            /**
             * toXMLs returns each matching autXML fragment, and each one is turned into bytes and
             * parsed into a fresh XPath, so each AutXML reads only its own entry. With no matches
             * the list is empty; because it is mutable and cached by lazy, edits made by a caller
             * are seen by every later read.
             */
            val autXML: MutableList<AutXML> by lazy {
                xpath.toXMLs("//autXML").map { xml ->
                    AutXML(XPath(xml.toByteArray()))
                }.toMutableList()
            }

            /**
             * The same whole-document XPath again; the infDoc and infNFe lookups below it are
             * where the path becomes anchored under infCTeNorm.
             */
            val infCTeNorm: InfCTeNorm by lazy { InfCTeNorm(xpath) }

            class Ide(private val xpath: XPath) {
                val serie: String? by lazy { xpath.getValue("//ide/serie") }
                val nCT: String? by lazy { xpath.getValue("//ide/nCT") }
                val dEmi: String? by lazy { xpath.getValue("//ide/dEmi") }
                /**
                 * dEmi and dhEmi are queried independently and neither falls back to the other, so
                 * either may be null depending on which element the document contains.
                 */
                val dhEmi: String? by lazy { xpath.getValue("//ide/dhEmi") }
                val tpAmb: String? by lazy { xpath.getValue("//ide/tpAmb") }
            }

            class Emit(private val xpath: XPath) {
                val cnpj: String? by lazy { xpath.getValue("//emit/CNPJ") }
                val ie: String? by lazy { xpath.getValue("//emit/IE") }
                val xNome: String? by lazy { xpath.getValue("//emit/xNome") }

                val enderEmit: EnderEmit by lazy { EnderEmit(xpath) }

                /**
                 * Address blocks are told apart only by their element name (enderEmit, enderReme
                 * and so on), because all of them query the same whole document.
                 */
                class EnderEmit(private val xpath: XPath) {
                    val xLgr: String? by lazy { xpath.getValue("//enderEmit/xLgr") }
                    val nro: String? by lazy { xpath.getValue("//enderEmit/nro") }
                    val xCpl: String? by lazy { xpath.getValue("//enderEmit/xCpl") }
                    val xBairro: String? by lazy { xpath.getValue("//enderEmit/xBairro") }
                    val cMun: String? by lazy { xpath.getValue("//enderEmit/cMun") }
                    val xMun: String? by lazy { xpath.getValue("//enderEmit/xMun") }
                    val cep: String? by lazy { xpath.getValue("//enderEmit/CEP") }
                    val uf: String? by lazy { xpath.getValue("//enderEmit/UF") }
                    val fone: String? by lazy { xpath.getValue("//enderEmit/fone") }
                }
            }

            class Rem(private val xpath: XPath) {
                val cnpj: String? by lazy { xpath.getValue("//rem/CNPJ") }
                /**
                 * cnpj and cpf are separate queries with no check between them, so a caller
                 * decides which identifier to use by testing each for null.
                 */
                val cpf: String? by lazy { xpath.getValue("//rem/CPF") }
                val ie: String? by lazy { xpath.getValue("//rem/IE") }
                val xNome: String? by lazy { xpath.getValue("//rem/xNome") }
                val fone: String? by lazy { xpath.getValue("//rem/fone") }
                val email: String? by lazy { xpath.getValue("//rem/email") }

                val enderReme: EnderReme by lazy { EnderReme(xpath) }

                class EnderReme(private val xpath: XPath) {
                    val xLgr: String? by lazy { xpath.getValue("//enderReme/xLgr") }
                    val nro: String? by lazy { xpath.getValue("//enderReme/nro") }
                    val xCpl: String? by lazy { xpath.getValue("//enderReme/xCpl") }
                    val xBairro: String? by lazy { xpath.getValue("//enderReme/xBairro") }
                    val cMun: String? by lazy { xpath.getValue("//enderReme/cMun") }
                    val xMun: String? by lazy { xpath.getValue("//enderReme/xMun") }
                    val cep: String? by lazy { xpath.getValue("//enderReme/CEP") }
                    val uf: String? by lazy { xpath.getValue("//enderReme/UF") }
                    val cPais: String? by lazy { xpath.getValue("//enderReme/cPais") }
                    val xPais: String? by lazy { xpath.getValue("//enderReme/xPais") }
                }
            }

            class Exped(private val xpath: XPath) {
                val cnpj: String? by lazy { xpath.getValue("//exped/CNPJ") }
                val cpf: String? by lazy { xpath.getValue("//exped/CPF") }
                val ie: String? by lazy { xpath.getValue("//exped/IE") }
                val xNome: String? by lazy { xpath.getValue("//exped/xNome") }
                val fone: String? by lazy { xpath.getValue("//exped/fone") }
                val email: String? by lazy { xpath.getValue("//exped/email") }

                val enderExped: EnderExped by lazy { EnderExped(xpath) }

                class EnderExped(private val xpath: XPath) {
                    val xLgr: String? by lazy { xpath.getValue("//enderExped/xLgr") }
                    val nro: String? by lazy { xpath.getValue("//enderExped/nro") }
                    val xCpl: String? by lazy { xpath.getValue("//enderExped/xCpl") }
                    val xBairro: String? by lazy { xpath.getValue("//enderExped/xBairro") }
                    val cMun: String? by lazy { xpath.getValue("//enderExped/cMun") }
                    val xMun: String? by lazy { xpath.getValue("//enderExped/xMun") }
                    val cep: String? by lazy { xpath.getValue("//enderExped/CEP") }
                    val uf: String? by lazy { xpath.getValue("//enderExped/UF") }
                    val cPais: String? by lazy { xpath.getValue("//enderExped/cPais") }
                    val xPais: String? by lazy { xpath.getValue("//enderExped/xPais") }
                }
            }

            class Receb(private val xpath: XPath) {
                val cnpj: String? by lazy { xpath.getValue("//receb/CNPJ") }
                val cpf: String? by lazy { xpath.getValue("//receb/CPF") }
                val ie: String? by lazy { xpath.getValue("//receb/IE") }
                val xNome: String? by lazy { xpath.getValue("//receb/xNome") }
                val fone: String? by lazy { xpath.getValue("//receb/fone") }
                val email: String? by lazy { xpath.getValue("//receb/email") }

                val enderReceb: EnderReceb by lazy { EnderReceb(xpath) }

                class EnderReceb(private val xpath: XPath) {
                    val xLgr: String? by lazy { xpath.getValue("//enderReceb/xLgr") }
                    val nro: String? by lazy { xpath.getValue("//enderReceb/nro") }
                    val xCpl: String? by lazy { xpath.getValue("//enderReceb/xCpl") }
                    val xBairro: String? by lazy { xpath.getValue("//enderReceb/xBairro") }
                    val cMun: String? by lazy { xpath.getValue("//enderReceb/cMun") }
                    val xMun: String? by lazy { xpath.getValue("//enderReceb/xMun") }
                    val cep: String? by lazy { xpath.getValue("//enderReceb/CEP") }
                    val uf: String? by lazy { xpath.getValue("//enderReceb/UF") }
                    val cPais: String? by lazy { xpath.getValue("//enderReceb/cPais") }
                    val xPais: String? by lazy { xpath.getValue("//enderReceb/xPais") }
                }
            }

            class Dest(private val xpath: XPath) {
                val cnpj: String? by lazy { xpath.getValue("//dest/CNPJ") }
                val cpf: String? by lazy { xpath.getValue("//dest/CPF") }
                val ie: String? by lazy { xpath.getValue("//dest/IE") }
                val xNome: String? by lazy { xpath.getValue("//dest/xNome") }
                val fone: String? by lazy { xpath.getValue("//dest/fone") }
                val email: String? by lazy { xpath.getValue("//dest/email") }

                val enderDest: EnderDest by lazy { EnderDest(xpath) }

                class EnderDest(private val xpath: XPath) {
                    val xLgr: String? by lazy { xpath.getValue("//enderDest/xLgr") }
                    val nro: String? by lazy { xpath.getValue("//enderDest/nro") }
                    val xCpl: String? by lazy { xpath.getValue("//enderDest/xCpl") }
                    val xBairro: String? by lazy { xpath.getValue("//enderDest/xBairro") }
                    val cMun: String? by lazy { xpath.getValue("//enderDest/cMun") }
                    val xMun: String? by lazy { xpath.getValue("//enderDest/xMun") }
                    val cep: String? by lazy { xpath.getValue("//enderDest/CEP") }
                    val uf: String? by lazy { xpath.getValue("//enderDest/UF") }
                    val cPais: String? by lazy { xpath.getValue("//enderDest/cPais") }
                    val xPais: String? by lazy { xpath.getValue("//enderDest/xPais") }
                }
            }

            /**
             * Tries toma3 first and only uses the toma03 element name when that result is null.
             * For example, a document containing toma03 with toma = 1 gives null for the first
             * query, so the second query supplies "1". If both elements are present, the toma3
             * value wins.
             */
            class Toma3(private val xpath: XPath) {
                val toma: String? by lazy {
                    xpath.getValue("//toma3/toma") ?: xpath.getValue("//toma03/toma")
                }
            }

            /**
             * Built independently of Toma3, so both can be read on any document; nothing here
             * picks which one applies, so that choice is left to the caller.
             */
            class Toma4(private val xpath: XPath) {
                val toma: String? by lazy { xpath.getValue("//toma4/toma") }
                val cnpj: String? by lazy { xpath.getValue("//toma4/CNPJ") }
                val cpf: String? by lazy { xpath.getValue("//toma4/CPF") }
                val ie: String? by lazy { xpath.getValue("//toma4/IE") }
                val xNome: String? by lazy { xpath.getValue("//toma4/xNome") }
                val fone: String? by lazy { xpath.getValue("//toma4/fone") }
                val email: String? by lazy { xpath.getValue("//toma4/email") }

                /**
                 * Like the other address wrappers, it is created lazily on first read of enderToma
                 * and shares the whole-document XPath.
                 */
                val enderToma: EnderToma by lazy { EnderToma(xpath) }

                class EnderToma(private val xpath: XPath) {
                    val xLgr: String? by lazy { xpath.getValue("//enderToma/xLgr") }
                    val nro: String? by lazy { xpath.getValue("//enderToma/nro") }
                    val xCpl: String? by lazy { xpath.getValue("//enderToma/xCpl") }
                    val xBairro: String? by lazy { xpath.getValue("//enderToma/xBairro") }
                    val cMun: String? by lazy { xpath.getValue("//enderToma/cMun") }
                    val xMun: String? by lazy { xpath.getValue("//enderToma/xMun") }
                    val cep: String? by lazy { xpath.getValue("//enderToma/CEP") }
                    val uf: String? by lazy { xpath.getValue("//enderToma/UF") }
                    val cPais: String? by lazy { xpath.getValue("//enderToma/cPais") }
                    val xPais: String? by lazy { xpath.getValue("//enderToma/xPais") }
                }
            }

            class VPrest(private val xpath: XPath) {
                /**
                 * Kept as the raw text of the element; no number parsing happens here, so callers
                 * convert it and handle formatting themselves.
                 */
                val vTPrest: String? by lazy { xpath.getValue("//vPrest/vTPrest") }
            }

            /**
             * Receives the per-fragment XPath built in autXML, so //autXML/CNPJ matches this one
             * entry even when the document lists several.
             */
            class AutXML(private val xpath: XPath) {
                val cnpj: String? by lazy { xpath.getValue("//autXML/CNPJ") }
                val cpf: String? by lazy { xpath.getValue("//autXML/CPF") }
            }

            class InfCTeNorm(private val xpath: XPath) {
                val infDoc: InfDoc by lazy { InfDoc(xpath) }

                /**
                 * Holds only the list of infNFe entries; it is reached through InfCTeNorm and
                 * queries the same whole document.
                 */
                class InfDoc(private val xpath: XPath) {
                    /**
                     * The path is anchored under infCTeNorm/infDoc, so infNFe elements elsewhere
                     * in the document are not collected. Each match is re-parsed on its own: with
                     * two infNFe entries the list has two items, and each chave comes from its own
                     * fragment. With no matches the list is empty.
                     */
                    val infNFe: MutableList<InfNFe> by lazy {
                        xpath.toXMLs("//infCTeNorm/infDoc/infNFe")
                            .map { xml -> InfNFe(XPath(xml.toByteArray())) }
                            .toMutableList()
                    }

                    class InfNFe(private val xpath: XPath) {
                        /**
                         * Because this XPath covers a single infNFe fragment, the // query can
                         * find only that entry's key.
                         */
                        val chave: String? by lazy { xpath.getValue("//infNFe/chave") }
                    }
                }
            }
        }
    }
}
