/*
 * Converts an NFSe cancellation XML from several provider layouts into the ABRASF 2.02
 * cancellation layout, or further into an NfseCancelamento entity. toAbrasfCancXml detects the
 * layout with TipoDoc checks and returns ABRASF input unchanged as UTF-8 text. For other layouts
 * it strips namespaces and applies the matching XSL stylesheet from the classpath. São Paulo and
 * Softplan documents are accepted only when their status is CANCELADO. Every result has its empty
 * nodes removed, and toAbrasfCancEntity deserializes that string with Jackson's XmlMapper.
 */
package br.com.fenlenix.commons.dfe.helper.nfse

import br.com.fenlenix.commons.dfe.TipoDoc
import br.com.fenlenix.commons.dfe.model.nfse.NfseCancelamento
import br.com.fenlenix.commons.dfe.nfse.StatusNFSe
import br.com.fenlenix.commons.xml.utils.ParserUtils
import br.com.fenlenix.commons.xml.utils.TransformXml
import com.fasterxml.jackson.dataformat.xml.XmlMapper
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.net.URL
import java.nio.charset.Charset

object NFSeCancAbrasfTransformer {

    /**
     * Each stylesheet URL is resolved only on first use, so a missing resource fails through
     * getResource's non-null assertion at that moment, not when the object loads.
     */
    private val abrasf_canc_v100: URL by lazy { getResource("xsl/nfse/canc/nfse-canc-abrasf100-to-abrasf202.xsl") }
    private val sp_sao_paulo: URL by lazy { getResource("xsl/nfse/canc/nfse-canc-sp-sao-paulo-to-abrasf202.xsl") }
    private val rs_porto_alegre: URL by lazy { getResource("xsl/nfse/canc/nfse-canc-rs-porto-alegre-to-abrasf202.xsl") }
    private val simpliss: URL by lazy { getResource("xsl/nfse/canc/nfse-canc-simpliss-to-abrasf202.xsl") }
    private val softplan: URL by lazy { getResource("xsl/nfse/canc/nfse-canc-softplan-to-abrasf202.xsl") }

    private fun getResource(resource: String): URL = Thread.currentThread().contextClassLoader.getResource(resource)!!

    /**
     * A new XmlMapper is built on every call.
     */
    fun toAbrasfCancEntity(xml: ByteArray): NfseCancelamento {
        val cancAbrasf = toAbrasfCancXml(xml)
        return XmlMapper().readValue(cancAbrasf, NfseCancelamento::class.java)
    }

    fun toAbrasfCancXml(xml: ByteArray): String {
        // Branches are tested in order and the first matching TipoDoc wins; any unrecognized
        // layout ends in an IllegalArgumentException.
        val result = when {
            TipoDoc.NFSE_CANC_ABRASF.isIt(xml) -> String(xml, Charset.forName("UTF-8"))
            TipoDoc.NFSE_CANC_ABRASF_V100.isIt(xml) -> transform(ByteArrayInputStream(xml), abrasf_canc_v100)
            TipoDoc.NFSE_CANC_RS_PORTO_ALEGRE.isIt(xml) -> transform(ByteArrayInputStream(xml), rs_porto_alegre)
            TipoDoc.NFSE_CANC_SIMPLISS.isIt(xml) -> transform(ByteArrayInputStream(xml), simpliss)
            TipoDoc.NFSE_SP_SAO_PAULO.isIt(xml) -> {
                // Reference equality is sufficient here because StatusNFSe values are compared as
                // enum constants.
                if (NFSeInfo(xml).status === StatusNFSe.CANCELADO) {
                    transform(ByteArrayInputStream(xml), sp_sao_paulo)
                } else {
                    throw IllegalArgumentException("Essa NFSe de São Paulo não está cancelada.")
                }
            }
            TipoDoc.NFSE_SOFTPLAN.isIt(xml) -> {
                if (NFSeInfo(xml).status === StatusNFSe.CANCELADO) {
                    transform(ByteArrayInputStream(xml), softplan)
                } else {
                    throw IllegalArgumentException("Essa NFSe da Softplan não está cancelada.")
                }
            }

            else -> {
                throw IllegalArgumentException("Não existe um transformador para esse tipo de arquivo.")
            }
        }
        return ParserUtils.removeEmptyNodes(result)
    }

    // Remove os namespaces antes de aplicar o XSL
    private fun transform(xml: InputStream, xsl: URL): String {
        val bytes = ParserUtils.removeNamespace(xml).toByteArray()
        return TransformXml.transform(ByteArrayInputStream(bytes), xsl)
    }

}
