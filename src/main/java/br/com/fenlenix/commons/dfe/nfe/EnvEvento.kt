/*
 * Wraps an XPath over an envEvento document, and the nested objects are created lazily around that
 * same XPath so that dhEvento can be read on demand.
 */
package br.com.fenlenix.commons.dfe.nfe

import br.com.fenlenix.commons.dfe.DFe
import br.com.fenlenix.commons.xpath.XPath

/**
 * Envio Evento
 *
 */

class EnvEvento(val xpath: XPath) : DFe(xpath, "envEvento") {

    val evento by lazy {
        Evento(xpath)
    }

    class Evento(private val xpath: XPath) : DFe(xpath, "evento") {

        val infEvento by lazy {
            InfEvento(xpath)
        }

        class InfEvento(private val xpath: XPath) {

            val dhEvento by lazy {
                // The leading // matches an evento element at any depth.
                xpath.getValue("//evento/infEvento/dhEvento")
            }
        }
    }
}
