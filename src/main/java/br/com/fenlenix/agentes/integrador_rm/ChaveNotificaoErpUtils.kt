/*
 * getChaveNotificacaoErp builds the ERP notification key for an exported document from its
 * tipoXML. NFSE documents use XPath fields and NFSE_CANC documents use the parsed cancellation
 * info. Every other type returns chave unchanged.
 */
package br.com.fenlenix.agentes.integrador_rm

import br.com.fenlenix.agentes.integrador_rm.parser.TipoXML
import br.com.fenlenix.commons.dfe.helper.nfse.abrasf.NFSeCancInfo
import br.com.fenlenix.commons.xpath.XPath

fun DataExportObject.getChaveNotificacaoErp(): String {
    // first throws NoSuchElementException when no TipoXML has a matching codTipo.
    val tipoDocumento = TipoXML.values().first { it.codTipo == this.tipoXML }

    return when (tipoDocumento) {
        TipoXML.NFSE -> {
            val xpath = XPath(this.xml.toByteArray(Charsets.UTF_8))
            // The key is "nfse" followed by the four values. Each missing value fails with error,
            // and spaces then become hyphens, so "12 3" becomes "12-3".
            buildString {
                append("nfse")
                append(xpath.getValue("//cMunPrest") ?: error("cMunPrest não encontrado"))
                append(xpath.getValue("//cnpjPrest") ?: error("cnpjPrest não encontrado"))
                append(xpath.getValue("//nNFSe") ?: error("nNFSe não encontrado"))
                append(xpath.getValue("//cVerificaNFSe") ?: error("cVerificaNFSe não encontrado"))

            }.replace(" ", "-")
        }

        TipoXML.NFSE_CANC -> {
            val nfseCancInfo = NFSeCancInfo(this.xml.toByteArray(Charsets.UTF_8))
            // This key is "nfsecanc" plus the municipality, the provider document and the number,
            // with no space replacement.
            buildString {
                append("nfsecanc")
                append(nfseCancInfo.codigoMunicipio)
                append(nfseCancInfo.prestador.documento)
                append(nfseCancInfo.numeroNFSe)
            }
        }

        else -> this.chave
    }
}
