/*
 * Exposes the fields of a CT-e event XML as a tree of nested read-only objects that all query one
 * XPath wrapper over the document. Each property is a lazy query: its XPath expression runs on
 * first access, and the result is cached for later reads under Kotlin's default synchronized lazy
 * mode. Parent objects pass their xpath down to the children they create, so most levels query the
 * whole document. The two repeated groups are the exception: each of their items is cut out as a
 * separate XML fragment with its own XPath. A caller starts at EventoCTe and walks infEvento,
 * detEvento and the event group it needs, in any order.
 */
package br.com.fenlenix.commons.dfe.cte

import br.com.fenlenix.commons.xpath.XPath

/**
 * This is the root of the tree; the xpath it receives is the one every non-repeated nested object
 * shares.
 */
class EventoCTe(private val xpath: XPath) {

    /**
     * Reads the versao attribute of eventoCTe; the nullable type allows for a document in which
     * getValue finds nothing.
     */
    val versao: String? by lazy {
        xpath.getValue("//eventoCTe/@versao")
    }

    val infEvento: InfEvento by lazy {
        InfEvento(xpath)
    }

    /**
     * This class shares the parent's xpath, so its paths are written from the document root rather
     * than relative to infEvento.
     */
    class InfEvento(private val xpath: XPath) {

        val id: String? by lazy {
            // Unlike the other paths in this class, this one is not anchored under eventoCTe, so
            // it matches an infEvento element at any depth.
            xpath.getValue("//infEvento/@Id")
        }

        val tpAmb: String? by lazy {
            xpath.getValue("//eventoCTe/infEvento/tpAmb")
        }

        val cnpj: String? by lazy {
            xpath.getValue("//eventoCTe/infEvento/CNPJ")
        }

        val chCTe: String? by lazy {
            xpath.getValue("//eventoCTe/infEvento/chCTe")
        }

        val dhEvento: String? by lazy {
            xpath.getValue("//eventoCTe/infEvento/dhEvento")
        }

        val tpEvento: String? by lazy {
            xpath.getValue("//eventoCTe/infEvento/tpEvento")
        }

        val nSeqEvento: String? by lazy {
            xpath.getValue("//eventoCTe/infEvento/nSeqEvento")
        }

        /**
         * Built on first access from the same xpath, whatever value tpEvento holds.
         */
        val detEvento: DetEvento by lazy {
            DetEvento(xpath)
        }

        /**
         * Offers one wrapper per event group; nothing here checks which group the document holds,
         * so any wrapper can be built for any event, and its properties only query their own
         * element name.
         */
        class DetEvento(private val xpath: XPath) {

            val evCancCTe: EvCancCTe by lazy {
                EvCancCTe(xpath)
            }

            val evCCeCTe: EvCCeCTe by lazy {
                EvCCeCTe(xpath)
            }

            val evPrestDesacordo: EvPrestDesacordo by lazy {
                EvPrestDesacordo(xpath)
            }

            val evCECTe: EvCECTe by lazy {
                EvCECTe(xpath)
            }

            val evCancCECTe: EvCancCECTe by lazy {
                EvCancCECTe(xpath)
            }

            class EvCancCTe(private val xpath: XPath) {

                val descEvento: String? by lazy {
                    xpath.getValue("//evCancCTe/descEvento")
                }

                val nProt: String? by lazy {
                    xpath.getValue("//evCancCTe/nProt")
                }

                val xJust: String? by lazy {
                    xpath.getValue("//evCancCTe/xJust")
                }
            }

            class EvCCeCTe(private val xpath: XPath) {

                val descEvento: String? by lazy {
                    xpath.getValue("//evCCeCTe/descEvento")
                }

                val infCorrecao: List<InfCorrecao> by lazy {
                    // Each matching infCorrecao is serialized and reparsed into its own XPath, so
                    // the //infCorrecao paths in InfCorrecao see one correction instead of every
                    // correction in the document.
                    xpath.toXMLs("//evCCeCTe/infCorrecao").map { InfCorrecao(XPath(it.toByteArray())) }
                }

                class InfCorrecao(private val xpath: XPath) {

                    val grupoAlterado: String? by lazy {
                        xpath.getValue("//infCorrecao/grupoAlterado")
                    }

                    val campoAlterado: String? by lazy {
                        xpath.getValue("//infCorrecao/campoAlterado")
                    }

                    val valorAlterado: String? by lazy {
                        xpath.getValue("//infCorrecao/valorAlterado")
                    }

                    val nroItemAlterado: String? by lazy {
                        xpath.getValue("//infCorrecao/nroItemAlterado")
                    }
                }
            }

            class EvPrestDesacordo(private val xpath: XPath) {

                /**
                 * The property names differ from the element names here: indicador reads
                 * indDesacordoOper and observacao reads xObs.
                 */
                val indicador: String? by lazy {
                    xpath.getValue("//evPrestDesacordo/indDesacordoOper")
                }

                val observacao: String? by lazy {
                    xpath.getValue("//evPrestDesacordo/xObs")
                }
            }

            class EvCECTe(private val xpath: XPath) {

                val descEvento: String? by lazy {
                    xpath.getValue("//evCECTe/descEvento")
                }

                val nProt: String? by lazy {
                    xpath.getValue("//evCECTe/nProt")
                }

                val dhEntrega: String? by lazy {
                    xpath.getValue("//evCECTe/dhEntrega")
                }

                val nDoc: String? by lazy {
                    xpath.getValue("//evCECTe/nDoc")
                }

                val xNome: String? by lazy {
                    xpath.getValue("//evCECTe/xNome")
                }

                val latitude: String? by lazy {
                    xpath.getValue("//evCECTe/latitude")
                }

                val longitude: String? by lazy {
                    xpath.getValue("//evCECTe/longitude")
                }

                val hashEntrega: String?  by lazy {
                    xpath.getValue("//evCECTe/hashEntrega")
                }

                val dhHashEntrega: String?  by lazy {
                    xpath.getValue("//evCECTe/dhHashEntrega")
                }

                val infEntrega: List<InfEntrega> by lazy {
                    // This uses the same fragment approach as infCorrecao: each infEntrega becomes
                    // its own small document, so chNFe is read once per item.
                    xpath.toXMLs("//evCECTe/infEntrega").map { InfEntrega(XPath(it.toByteArray())) }
                }

                class InfEntrega(private val xpath: XPath) {

                    val chNFe: String? by lazy {
                        xpath.getValue("//infEntrega/chNFe")
                    }
                }

            }

            /**
             * Its paths are rooted at evCancCECTe, a different element name from evCECTe, so the
             * nProt queries of the two groups do not match each other's elements.
             */
            class EvCancCECTe(private val xpath: XPath) {

                val descEvento: String? by lazy {
                    xpath.getValue("//evCancCECTe/descEvento")
                }

                val nProt: String? by lazy {
                    xpath.getValue("//evCancCECTe/nProt")
                }

                val nProtCE: String? by lazy {
                    xpath.getValue("//evCancCECTe/nProtCE")
                }
            }
        }
    }
}
