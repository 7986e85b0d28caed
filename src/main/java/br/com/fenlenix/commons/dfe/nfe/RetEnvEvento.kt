/*
 * Exposes fields of a retEnvEvento XML reply as lazy properties. Each one runs its XPath query on
 * first access and then caches the result. The nested event and its infEvento reuse the same XPath
 * instance.
 */
package br.com.fenlenix.commons.dfe.nfe

import br.com.fenlenix.commons.dfe.DFe
import br.com.fenlenix.commons.xpath.XPath

class RetEnvEvento(val xpath: XPath) {

    val versao by lazy { xpath.getValue("/retEnvEvento/@versao") }

    val cStat by lazy { xpath.getValue("/retEnvEvento/cStat") }

    val xMotivo by lazy { xpath.getValue("/retEnvEvento/xMotivo") }

    val retEvento by lazy { RetEvento(xpath) }

    class RetEvento(val xpath: XPath) : DFe(xpath, "retEvento") {

        val infEvento by lazy { InfEvento(xpath) }

        class InfEvento(private val xpath: XPath) {

            /**
             * The leading // matches retEvento at any depth, not only directly under
             * /retEnvEvento.
             */
            val cStat by lazy { xpath.getValue("//retEvento/infEvento/cStat") }

            val xMotivo by lazy { xpath.getValue("//retEvento/infEvento/xMotivo") }

            val dhRegEvento by lazy { xpath.getValue("//retEvento/infEvento/dhRegEvento") }

            val nProt by lazy { xpath.getValue("//retEvento/infEvento/nProt") }
        }
    }
}
