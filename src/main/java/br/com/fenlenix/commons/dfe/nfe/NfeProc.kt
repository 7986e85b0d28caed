/*
 * Maps an XML document holding an NFe element and an infProt element onto a tree of nested
 * objects. Each leaf property runs one XPath query and returns the matched text as a nullable
 * String. Every object gets the same XPath wrapper as its parent, so queries starting with //
 * search the whole document rather than the parent element's subtree. Repeating groups (autXML,
 * NFref, dup) work differently: each matched fragment is turned back into bytes and parsed as its
 * own XPath, so the child's queries see only that fragment. Every property uses lazy, so nothing
 * is queried or parsed until first read, and the result is then cached for the life of the object.
 */
package br.com.fenlenix.commons.dfe.nfe

import br.com.fenlenix.commons.xpath.XPath

/**
 * Root of the tree. Every non-list descendant receives this same wrapper reference, so it must
 * hold the whole document for the absolute // queries below to find their elements.
 */
class NfeProc(val xpath: XPath) {
    /**
     * Built on first read and reused afterwards. The default lazy mode synchronizes that first
     * build, so concurrent first reads still create only one instance.
     */
    val nfe: NFe by lazy {
        NFe(xpath)
    }

    /**
     * Uses the same document as nfe and does not narrow the search to a protNFe element, so its
     * queries match infProt wherever it appears.
     */
    val protNFe: ProtNFe by lazy {
        ProtNFe(xpath)
    }

    class NFe(private val xpath: XPath) {
        val infNFe: InfNFe by lazy {
            InfNFe(xpath)
        }

        /**
         * Groups the invoice sections. Each section object is created without checking that its
         * element exists, so an absent section shows up only as whatever getValue yields for its
         * fields.
         */
        class InfNFe(private val xpath: XPath) {
            /**
             * Reads the Id attribute of an infNFe element that sits directly under an NFe element;
             * the @ step selects an attribute, not a child element.
             */
            val id: String? by lazy {
                xpath.getValue("//NFe/infNFe/@Id")
            }

            val versao: String? by lazy {
                xpath.getValue("//NFe/infNFe/@versao")
            }

            val ide: Ide by lazy {
                Ide(xpath)
            }

            val emit: Emit by lazy {
                Emit(xpath)
            }

            val dest: Dest by lazy {
                Dest(xpath)
            }

            val transp: Transp by lazy {
                Transp(xpath)
            }

            val cobr: Cobr by lazy {
                Cobr(xpath)
            }

            val total: Total by lazy {
                Total(xpath)
            }

            /**
             * Unlike the single sections, builds one AutXML per matching element, so each entry's
             * CNPJ and CPF come from its own fragment. A document with no autXML gives an empty
             * list.
             */
            val autXML: List<AutXML> by lazy {
                val result = mutableListOf<AutXML>()
                for (xml in xpath.toXMLs("//autXML") ) {
                    // Re-parsing the fragment is what scopes AutXML's //autXML/CNPJ query. With
                    // the shared wrapper instead, every entry would run the same query on the same
                    // document and read the same match.
                    result.add(AutXML(XPath(xml.toByteArray())))
                }
                result
            }

            /**
             * Reads the ide block from the whole document. dhEmi and dEmi are queried
             * independently, so a document may yield a value for one, both or neither.
             */
            class Ide(private val xpath: XPath) {
                val serie: String? by lazy {
                    xpath.getValue("//ide/serie")
                }

                val nNF: String? by lazy {
                    xpath.getValue("//ide/nNF")
                }

                val dhEmi: String? by lazy {
                    xpath.getValue("//ide/dhEmi")
                }

                val dEmi: String? by lazy {
                    xpath.getValue("//ide/dEmi")
                }

                val tpNF: String? by lazy {
                    xpath.getValue("//ide/tpNF")
                }

                val tpImp: String? by lazy {
                    xpath.getValue("//ide/tpImp")
                }

                val tpEmis: String? by lazy {
                    xpath.getValue("//ide/tpEmis")
                }

                val tpAmb: String? by lazy {
                    xpath.getValue("//ide/tpAmb")
                }

                /**
                 * Uses the same per-fragment parsing as autXML. The list is mutable and lazy
                 * caches that one instance, so anything a caller adds or removes is what later
                 * reads of nFref return.
                 */
                val nFref: MutableList<NFref> by lazy {
                    xpath.toXMLs("//NFref").map { NFref(XPath(it.toByteArray())) }.toMutableList()
                }

                /**
                 * Wraps one parsed NFref fragment. refNFe, refCTe and the three nested groups are
                 * all read from that fragment, and none of them is checked for presence.
                 */
                class NFref(private val xpath: XPath) {
                    val refNFe: String? by lazy {
                        xpath.getValue("//NFref/refNFe")
                    }

                    val refCTe: String? by lazy {
                        xpath.getValue("//NFref/refCTe")
                    }

                    /**
                     * Created even when the fragment has no refNF child; its fields then hold
                     * whatever getValue returns for a missing path.
                     */
                    val refNF: RefNF by lazy {
                        RefNF(xpath)
                    }

                    val refNFP: RefNFP by lazy {
                        RefNFP(xpath)
                    }

                    val refECF: RefECF by lazy {
                        RefECF(xpath)
                    }

                    class RefNF(private val xpath: XPath) {
                        val cUF: String? by lazy {
                            xpath.getValue("//NFref/refNF/cUF")
                        }

                        val aamm: String? by lazy {
                            xpath.getValue("//NFref/refNF/AAMM")
                        }

                        val cnpj: String? by lazy {
                            xpath.getValue("//NFref/refNF/CNPJ")
                        }

                        val mod: String? by lazy {
                            xpath.getValue("//NFref/refNF/mod")
                        }

                        val serie: String? by lazy {
                            xpath.getValue("//NFref/refNF/serie")
                        }

                        val nNF: String? by lazy {
                            xpath.getValue("//NFref/refNF/nNF")
                        }
                    }

                    /**
                     * Besides the fields RefNF also has, reads CPF and IE, so a caller may find
                     * either identifier filled and has to check both cnpj and cpf.
                     */
                    class RefNFP(private val xpath: XPath) {
                        val cUF: String? by lazy {
                            xpath.getValue("//NFref/refNFP/cUF")
                        }

                        val aamm: String? by lazy {
                            xpath.getValue("//NFref/refNFP/AAMM")
                        }

                        val cnpj: String? by lazy {
                            xpath.getValue("//NFref/refNFP/CNPJ")
                        }

                        val cpf: String? by lazy {
                            xpath.getValue("//NFref/refNFP/CPF")
                        }

                        val ie: String? by lazy {
                            xpath.getValue("//NFref/refNFP/IE")
                        }

                        val mod: String? by lazy {
                            xpath.getValue("//NFref/refNFP/mod")
                        }

                        val serie: String? by lazy {
                            xpath.getValue("//NFref/refNFP/serie")
                        }

                        val nNF: String? by lazy {
                            xpath.getValue("//NFref/refNFP/nNF")
                        }

                    }

                    /**
                     * Exposes only three fields and has no cUF or AAMM query, unlike RefNF and
                     * RefNFP.
                     */
                    class RefECF(private val xpath: XPath) {
                        val mod: String? by lazy {
                            xpath.getValue("//NFref/refECF/mod")
                        }

                        val nECF: String? by lazy {
                            xpath.getValue("//NFref/refECF/nECF")
                        }

                        val nCOO: String? by lazy {
                            xpath.getValue("//NFref/refECF/nCOO")
                        }
                    }
                }

            }

            /**
             * Reads the emit block from the whole document. cnpj and cpf are separate queries and
             * neither depends on the other, so callers check both.
             */
            class Emit(private val xpath: XPath) {
                val cnpj: String? by lazy {
                    xpath.getValue("//emit/CNPJ")
                }

                val cpf: String? by lazy {
                    xpath.getValue("//emit/CPF")
                }

                val ie: String? by lazy {
                    xpath.getValue("//emit/IE")
                }

                val xNome: String? by lazy {
                    xpath.getValue("//emit/xNome")
                }

                /**
                 * Shares the document-wide wrapper, so the //enderEmit paths match that element by
                 * name and do not require it to sit under emit.
                 */
                val enderEmit: Emit.EnderEmit by lazy {
                    EnderEmit(xpath)
                }

                class EnderEmit(private val xpath: XPath) {
                    val xLgr: String? by lazy {
                        xpath.getValue("//enderEmit/xLgr")
                    }

                    val nro: String? by lazy {
                        xpath.getValue("//enderEmit/nro")
                    }

                    val xBairro: String? by lazy {
                        xpath.getValue("//enderEmit/xBairro")
                    }

                    val cMun: String? by lazy {
                        xpath.getValue("//enderEmit/cMun")
                    }

                    val xMun: String? by lazy {
                        xpath.getValue("//enderEmit/xMun")
                    }

                    val uf: String? by lazy {
                        xpath.getValue("//enderEmit/UF")
                    }

                    val cep: String? by lazy {
                        xpath.getValue("//enderEmit/CEP")
                    }

                    val cPais: String? by lazy {
                        xpath.getValue("//enderEmit/cPais")
                    }

                    val xPais: String? by lazy {
                        xpath.getValue("//enderEmit/xPais")
                    }

                    val fone: String? by lazy {
                        xpath.getValue("//enderEmit/fone")
                    }
                }
            }

            /**
             * Mirrors Emit for the dest block and adds email. cnpj and cpf are again independent
             * queries that may each come back empty.
             */
            class Dest(private val xpath: XPath) {
                val cnpj: String? by lazy {
                    xpath.getValue("//dest/CNPJ")
                }

                val cpf: String? by lazy {
                    xpath.getValue("//dest/CPF")
                }

                val ie: String? by lazy {
                    xpath.getValue("//dest/IE")
                }

                val xNome: String? by lazy {
                    xpath.getValue("//dest/xNome")
                }

                val email: String? by lazy {
                    xpath.getValue("//dest/email")
                }

                val enderDest: EnderDest by lazy {
                    EnderDest(xpath)
                }

                /**
                 * Reads the same ten address fields as EnderEmit, under enderDest. The two classes
                 * share no code, so a field added to one has to be added to the other separately.
                 */
                class EnderDest(private val xpath: XPath) {
                    val xLgr: String? by lazy {
                        xpath.getValue("//enderDest/xLgr")
                    }

                    val nro: String? by lazy {
                        xpath.getValue("//enderDest/nro")
                    }

                    val xBairro: String? by lazy {
                        xpath.getValue("//enderDest/xBairro")
                    }

                    val cMun: String? by lazy {
                        xpath.getValue("//enderDest/cMun")
                    }

                    val xMun: String? by lazy {
                        xpath.getValue("//enderDest/xMun")
                    }

                    val uf: String? by lazy {
                        xpath.getValue("//enderDest/UF")
                    }

                    val cep: String? by lazy {
                        xpath.getValue("//enderDest/CEP")
                    }

                    val cPais: String? by lazy {
                        xpath.getValue("//enderDest/cPais")
                    }

                    val xPais: String? by lazy {
                        xpath.getValue("//enderDest/xPais")
                    }

                    val fone: String? by lazy {
                        xpath.getValue("//enderDest/fone")
                    }
                }
            }

            /**
             * Exposes only the ICMSTot group; any other total would need its own nested class and
             * path.
             */
            class Total(private val xpath: XPath) {
                val icmsTot: ICMSTot by lazy {
                    ICMSTot(xpath)
                }

                class ICMSTot(private val xpath: XPath) {
                    /**
                     * Returned as raw text, so turning a value such as 1500.00 into a decimal is
                     * left to the caller.
                     */
                    val vNF: String? by lazy {
                        xpath.getValue("//ICMSTot/vNF")
                    }
                }
            }

            /**
             * modFrete and transporta are both read document-wide. Transporta's paths match
             * transporta by its own name, not as a child of transp.
             */
            class Transp(private val xpath: XPath) {
                val modFrete: String? by lazy {
                    xpath.getValue("//transp/modFrete")
                }

                val transporta: Transporta by lazy {
                    Transporta(xpath)
                }

                class Transporta(private val xpath: XPath) {
                    val cnpj: String? by lazy {
                        xpath.getValue("//transporta/CNPJ")
                    }

                    val cpf: String? by lazy {
                        xpath.getValue("//transporta/CPF")
                    }

                    val xNome: String? by lazy {
                        xpath.getValue("//transporta/xNome")
                    }

                    val ie: String? by lazy {
                        xpath.getValue("//transporta/IE")
                    }

                    val xEnder: String? by lazy {
                        xpath.getValue("//transporta/xEnder")
                    }

                    val xMun: String? by lazy {
                        xpath.getValue("//transporta/xMun")
                    }

                    val uf: String? by lazy {
                        xpath.getValue("//transporta/UF")
                    }
                }
            }

            class Cobr(private val xpath: XPath) {
                /**
                 * Each dup element found anywhere in the document becomes its own Dup over a
                 * re-parsed fragment, which keeps nDup, dVenc and vDup of one entry together. With
                 * three dup elements the list has three entries. Like nFref, the cached list is
                 * mutable and caller changes persist.
                 */
                val dup: MutableList<Dup> by lazy {
                    xpath.toXMLs("//dup").map { Dup(XPath(it.toByteArray())) }.toMutableList()
                }

                /**
                 * Its //dup paths run against the single fragment, so they cannot pick up values
                 * from a sibling dup.
                 */
                class Dup(private val xpath: XPath) {
                    val nDup: String? by lazy {
                        xpath.getValue("//dup/nDup")
                    }

                    val dVenc: String? by lazy {
                        xpath.getValue("//dup/dVenc")
                    }

                    val vDup: String? by lazy {
                        xpath.getValue("//dup/vDup")
                    }
                }
            }

            /**
             * Holds one autXML fragment. Both cnpj and cpf are queried, and either may be missing.
             */
            class AutXML(private val xpath: XPath) {
                val cnpj: String? by lazy {
                    xpath.getValue("//autXML/CNPJ")
                }

                val cpf: String? by lazy {
                    xpath.getValue("//autXML/CPF")
                }
            }
        }

    }

    /**
     * Parallels NFe for the protocol part: one lazy child that shares the root wrapper.
     */
    class ProtNFe(private val xpath: XPath) {
        val infProt: InfProt by lazy {
            InfProt(xpath)
        }

        /**
         * Each field is a separate document-wide query on //infProt. cStat and nProt come back as
         * text, so numeric checks need an explicit conversion.
         */
        class InfProt(private val xpath: XPath) {
            val chNFe: String? by lazy {
                xpath.getValue("//infProt/chNFe")
            }

            val dhRecbto: String? by lazy {
                xpath.getValue("//infProt/dhRecbto")
            }

            val nProt: String? by lazy {
                xpath.getValue("//infProt/nProt")
            }

            val digVal: String? by lazy {
                xpath.getValue("//infProt/digVal")
            }

            val cStat: String? by lazy {
                xpath.getValue("//infProt/cStat")
            }

            val xMotivo: String? by lazy {
                xpath.getValue("//infProt/xMotivo")
            }
        }
    }
}
