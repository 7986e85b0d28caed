/*
 * Exposes fields of an inutilization process document, each read through XPath on first access and
 * then cached by lazy. The nested classes all share one XPath instance, so they group the queries
 * but do not point at any node of their own.
 */
package br.com.fenlenix.commons.dfe.nfe

import br.com.fenlenix.commons.xpath.XPath

/**
 * Processo de Inutilização de Nota Fiscal Eletrônica.
 *
 */

class ProcInutNFe(val xpath: XPath) {

    /**
     * This path is anchored at the root, so it matches only when the root element is named
     * ProcInutNFe with this exact case.
     */
    val versao by lazy { xpath.getValue("/ProcInutNFe/@versao") }
    val inutNFe by lazy { InutNFe(xpath) }
    val retInutNFe by lazy { RetInutNFe(xpath) }

    /**
     * Estrutura de Inutilização.
     *
     */
    class InutNFe(val xpath: XPath) {

        val infInut by lazy { InfInut(xpath) }

        class InfInut(val xpath: XPath) {

            /**
             * Id is read as an attribute of infInut, while the other fields are child element
             * text.
             */
            val id by lazy { xpath.getValue("//inutNFe/infInut/@Id") }
            val nNFIni by lazy { xpath.getValue("//inutNFe/infInut/nNFIni") }
            val nNFFin by lazy { xpath.getValue("//inutNFe/infInut/nNFFin") }
            val serie by lazy { xpath.getValue("//inutNFe/infInut/serie") }
            val mod by lazy { xpath.getValue("//inutNFe/infInut/mod") }
            val xJust by lazy { xpath.getValue("//inutNFe/infInut/xJust") }
            val ano by lazy { xpath.getValue("//inutNFe/infInut/ano") }
            val cnpj by lazy { xpath.getValue("//inutNFe/infInut/CNPJ") }
            val tpAmb by lazy { xpath.getValue("//inutNFe/infInut/tpAmb") }
        }
    }

    /**
     * Estrutura de Retorno da Inutilização.
     *
     */
    class RetInutNFe(val xpath: XPath) {

        val infInut by lazy { InfInut(xpath) }

        /**
         * This class shares its name with InutNFe.InfInut, and the retInutNFe prefix in each path
         * selects the response part of the same document instead of the request part.
         */
        class InfInut(val xpath: XPath) {

            val cStat by lazy { xpath.getValue("//retInutNFe/infInut/cStat") }
            val xMotivo by lazy { xpath.getValue("//retInutNFe/infInut/xMotivo") }
            val dhRecbto by lazy { xpath.getValue("//retInutNFe/infInut/dhRecbto") }
            val nProt by lazy { xpath.getValue("//retInutNFe/infInut/nProt") }
        }
    }
}
