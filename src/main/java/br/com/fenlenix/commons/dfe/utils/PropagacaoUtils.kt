/*
 * Builds processed-event XML by wrapping a signed event and the authority's response in one root
 * element, for NF-e and CT-e. The byte-array NF-e overload checks each input's root via XPath and
 * then hands parsed objects to a string-joining overload. The CT-e method checks the event root,
 * its signature and the response root, then joins the raw texts. Every result is returned as UTF-8
 * bytes.
 */
package br.com.fenlenix.commons.dfe.utils

import br.com.fenlenix.commons.dfe.nfe.EnvEvento
import br.com.fenlenix.commons.dfe.nfe.ProcEventoNFe
import br.com.fenlenix.commons.dfe.nfe.RetEnvEvento
import br.com.fenlenix.commons.xpath.XPath

object PropagacaoUtils {

    @Deprecated("Não usar mais. Criar um novo método simples que receba um 'evento' e um 'retEvento'")
    fun montarProcEventoNFe(envEventoByteArray: ByteArray, retEnvEventoByteArray: ByteArray): ByteArray {
        // evento
        val xPathEnvEvento = XPath(envEventoByteArray)
        // The XPath boolean() expression returns the text "true" or "false", and toBoolean turns
        // it into the check. A missing root throws and includes the whole decoded input.
        if (!xPathEnvEvento.getValue("boolean(/evento)")!!.toBoolean()) {
            throw IllegalStateException("Não foi possível identificar um '<evento>'. ${String(envEventoByteArray)}")
        }

        // retEnvEvento
        val xPathRetEnvEvento = XPath(retEnvEventoByteArray)
        if (!xPathRetEnvEvento.getValue("boolean(/retEnvEvento)")!!.toBoolean()) {
            throw IllegalStateException("Não foi possível identificar um '<retEnvEvento>'. ${String(retEnvEventoByteArray)}")
        }

        // From here on, the output is built from the toString forms of EnvEvento and RetEnvEvento,
        // not from the original input bytes.
        return montarProcEventoNFe(EnvEvento(xPathEnvEvento), RetEnvEvento(xPathRetEnvEvento))
    }

    @Deprecated("Não usar mais. Criar um novo método simples que receba um 'evento' e um 'retEvento'")
    fun montarProcEventoNFe(envEvento: EnvEvento, retEnvEvento: RetEnvEvento): ByteArray {

        val evento = envEvento.evento.toString()
        val retEvento = retEnvEvento.retEvento.toString()

        // The versao attribute is taken from the response. For example, a response with versao
        // 1.00 yields a procEventoNFe root with versao="1.00".
        return ("<procEventoNFe xmlns=\"http://www.portalfiscal.inf.br/nfe\" versao=\"${retEnvEvento.versao}\">" +
                evento +
                retEvento +
                "</procEventoNFe>").toByteArray()
    }

    @Deprecated("Não usar mais. Criar um novo método simples que receba um 'evento' e um 'retEvento'")
    fun montarProcEventoNFe(evento: ProcEventoNFe.Evento, retEnvEvento: RetEnvEvento): ByteArray {

        val eventoString = evento.toString()
        val retEvento = retEnvEvento.retEvento.toString()

        return ("<procEventoNFe xmlns=\"http://www.portalfiscal.inf.br/nfe\" versao=\"${retEnvEvento.versao}\">" +
                eventoString +
                retEvento +
                "</procEventoNFe>").toByteArray()
    }


    fun montarProcEventoCTe(eventoCTe: ByteArray, retEventoCTe: ByteArray): ByteArray {

        // eventoCTe
        val eventoCTeXP = br.com.fenlenix.commons.xpath.XPath(eventoCTe)

        if (!eventoCTeXP.getValue("boolean(/eventoCTe)")!!.toBoolean()) {
            throw IllegalStateException("Não foi possível identificar um 'eventoCTe'")
        }

        // Only a Signature element that is a direct child of the eventoCTe root satisfies this
        // check.
        if (!eventoCTeXP.getValue("boolean(/eventoCTe/Signature)")!!.toBoolean()) {
            throw IllegalStateException("Não foi possível identificar uma assinatura no 'eventoCTe'")
        }

        // retEventoCTe
        val retEventoCTeXP = br.com.fenlenix.commons.xpath.XPath(retEventoCTe)

        if (!retEventoCTeXP.getValue("boolean(/retEventoCTe)")!!.toBoolean()) {
            throw IllegalStateException("Não foi possível identificar um 'retEventoCTe'")
        }

        // Unlike the NF-e overloads, the version here is read from the event, not from the
        // response.
        val versao = eventoCTeXP.getValue("/eventoCTe/@versao") ?: throw IllegalStateException("Não foi possível identificar a 'versao'")

        // Both inputs are decoded as UTF-8 and inserted verbatim, event first, then response.
        return ("<procEventoCTe versao=\"$versao\" xmlns=\"http://www.portalfiscal.inf.br/cte\">" +
                String(eventoCTe) +
                String(retEventoCTe) +
                "</procEventoCTe>").toByteArray()
    }
}
