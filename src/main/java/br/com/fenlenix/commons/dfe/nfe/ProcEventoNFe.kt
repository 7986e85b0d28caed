/*
 * Reads the values of an event record and of its reply from one parsed XPath document, and exposes
 * each value as a lazily evaluated property. ProcEventoNFe passes its XPath to Evento and
 * RetEvento, which pass it on to their nested InfEvento and DetEvento classes. Each value is
 * looked up by an XPath expression the first time it is read and is then cached. All these objects
 * share the one document, except the itensAverbados entries, which each get their own XPath built
 * from that node's XML. The properties can be read in any order.
 */
package br.com.fenlenix.commons.dfe.nfe

import br.com.fenlenix.commons.xpath.XPath

class ProcEventoNFe(val xpath: XPath) {

    /**
     * evento and retEvento are built from the same xpath on first access, so both read from the
     * one document.
     */
    val evento: Evento by lazy {
        Evento(xpath)
    }

    val retEvento: RetEvento by lazy {
        RetEvento(xpath)
    }

    class Evento(private val xpath: XPath) {

        val versao by lazy {
            xpath.getValue("//evento/@versao")
        }

        val infEvento: InfEvento by lazy {
            InfEvento(xpath)
        }

        class InfEvento(private val xpath: XPath) {

            val id by lazy {
                // Id is read as an attribute of infEvento, not as a child element.
                xpath.getValue("//evento/infEvento/@Id")
            }

            val tpAmb by lazy {
                xpath.getValue("//evento/infEvento/tpAmb")
            }

            /**
             * The //evento/infEvento prefix keeps these reads apart from the same-named chNFe,
             * tpEvento and nSeqEvento elements under retEvento.
             */
            val cnpj by lazy {
                xpath.getValue("//evento/infEvento/CNPJ")
            }

            val chNFe by lazy {
                xpath.getValue("//evento/infEvento/chNFe")
            }

            val dhEvento by lazy {
                xpath.getValue("//evento/infEvento/dhEvento")
            }

            val tpEvento by lazy {
                xpath.getValue("//evento/infEvento/tpEvento")
            }

            val nSeqEvento by lazy {
                xpath.getValue("//evento/infEvento/nSeqEvento")
            }

            val detEvento: DetEvento by lazy {
                DetEvento(xpath)
            }

            /**
             * DetEvento paths start at //detEvento rather than under //evento/infEvento, so a
             * detEvento element anywhere in the document matches.
             */
            class DetEvento(private val xpath: XPath) {

                val descEvento by lazy {
                    xpath.getValue("//detEvento/descEvento")
                }

                val nProt by lazy {
                    xpath.getValue("//detEvento/nProt")
                }

                val xJust by lazy {
                    xpath.getValue("//detEvento/xJust")
                }

                val xCorrecao by lazy {
                    xpath.getValue("//detEvento/xCorrecao")
                }

                val tpAutor by lazy {
                    xpath.getValue("//detEvento/tpAutor")
                }

                // Each itensAverbados node is parsed into its own XPath document.
                val itensAverbados: List<ItensAverbados> by lazy {
                    // The list is built once, in the order toXMLs returns the nodes; if toXMLs
                    // returns nothing, the list is empty.
                    val itemList = arrayListOf<ItensAverbados>()

                    xpath.toXMLs("//detEvento/itensAverbados").forEach {
                        // The new document's root is this one itensAverbados element, so the
                        // //itensAverbados paths in ItensAverbados match only this item and not
                        // its siblings.
                        itemList.add(ItensAverbados(XPath(it.toByteArray())))
                    }

                    itemList
                }

                class ItensAverbados(private val xpath: XPath) {

                    val dhEmbarque by lazy {
                        xpath.getValue("//itensAverbados/dhEmbarque")
                    }

                    val dhAverbacao by lazy {
                        xpath.getValue("//itensAverbados/dhAverbacao")
                    }

                    val nDue by lazy {
                        xpath.getValue("//itensAverbados/nDue")
                    }

                    val nItem by lazy {
                        xpath.getValue("//itensAverbados/nItem")
                    }

                    val nItemDue by lazy {
                        xpath.getValue("//itensAverbados/nItemDue")
                    }

                    val qItem by lazy {
                        xpath.getValue("//itensAverbados/qItem")
                    }

                    val motAlteracao by lazy {
                        xpath.getValue("//itensAverbados/motAlteracao")
                    }
                }
            }
        }
    }

    class RetEvento(private val xpath: XPath) {

        val infEvento: InfEvento by lazy {
            InfEvento(xpath)
        }

        class InfEvento(private val xpath: XPath) {

            /**
             * These paths start at //retEvento, so they read the reply's infEvento and not the
             * event's infEvento in the same document.
             */
            val cStat by lazy {
                xpath.getValue("//retEvento/infEvento/cStat")
            }

            val xMotivo by lazy {
                xpath.getValue("//retEvento/infEvento/xMotivo")
            }

            val chNFe by lazy {
                xpath.getValue("//retEvento/infEvento/chNFe")
            }

            val tpEvento by lazy {
                xpath.getValue("//retEvento/infEvento/tpEvento")
            }

            val nSeqEvento by lazy {
                xpath.getValue("//retEvento/infEvento/nSeqEvento")
            }

            val cnpjDest by lazy {
                xpath.getValue("//retEvento/infEvento/CNPJDest")
            }

            val dhRegEvento by lazy {
                xpath.getValue("//retEvento/infEvento/dhRegEvento")
            }

            val nProt by lazy {
                xpath.getValue("//retEvento/infEvento/nProt")
            }

        }

    }

}
