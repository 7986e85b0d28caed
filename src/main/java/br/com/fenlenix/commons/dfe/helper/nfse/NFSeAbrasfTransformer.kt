/*
 * Converts NFS-e XML from various municipal or provider layouts into the ABRASF layout, and turns
 * ABRASF Nfse objects into XML and back with Jackson's XmlMapper. Incoming bytes are classified by
 * trying TipoDoc detectors in a fixed order. ABRASF input is decoded as UTF-8 unchanged, while
 * each other known layout has its namespaces stripped and is run through its own XSL stylesheet.
 * Every public path ends in ParserUtils.removeEmptyNodes, and toAbrasfEntity reads the output of
 * toAbrasfXml back into Nfse.
 */
package br.com.fenlenix.commons.dfe.helper.nfse

import br.com.fenlenix.commons.dfe.TipoDoc
import br.com.fenlenix.commons.dfe.model.nfse.Nfse
import br.com.fenlenix.commons.xml.utils.ParserUtils
import br.com.fenlenix.commons.xml.utils.TransformXml
import com.fasterxml.jackson.dataformat.xml.XmlMapper
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.net.URL
import java.nio.charset.Charset

object NFSeAbrasfTransformer {

    /**
     * Each stylesheet URL is resolved lazily on first use, so a missing resource fails only when a
     * document of that layout arrives.
     */
    private val ipm by lazy { getResource("xsl/nfse/nfse-ipm-to-abrasf202.xsl") }
    private val sp_sao_paulo by lazy { getResource("xsl/nfse/nfse-sp-sao-paulo-to-abrasf202.xsl") }
    private val pr_curitiba by lazy { getResource("xsl/nfse/nfse-pr-curitiba-to-abrasf202.xsl") }
    private val rs_porto_alegre by lazy { getResource("xsl/nfse/nfse-rs-porto-alegre-to-abrasf202.xsl") }
    private val softplan by lazy { getResource("xsl/nfse/nfse-softplan-to-abrasf202.xsl") }
    private val simpliss by lazy { getResource("xsl/nfse/nfse-simpliss-to-abrasf202.xsl") }
    private val ginfes by lazy { getResource("xsl/nfse/nfse-ginfes-to-abrasf202.xsl") }
    private val abrasf_v100 by lazy { getResource("xsl/nfse/nfse-abrasf100-to-abrasf202.xsl") }
    private val governa by lazy { getResource("xsl/nfse/nfse-governa-to-abrasf202.xsl") }
    private val baruerispws by lazy { getResource("xsl/nfse/nfse-baruerispws-to-abrasf202.xsl") }
    private val issnetonline by lazy { getResource("xsl/nfse/nfse-issnetonline-to-abrasf202.xsl") }
    private val midas by lazy { getResource("xsl/nfse/nfse-midas-to-abrasf202.xsl") }

    private fun getResource(resource: String): URL {
        // The !! turns a resource absent from the context class loader into a NullPointerException
        // rather than a null URL.
        return Thread.currentThread().contextClassLoader.getResource(resource)!!
    }

    /**
     * Transforma uma Nfse qualquer modelo para o formato ABRASF
     *
     * @param xml
     *
     * @return Nfse em XML no formato ABRASF
     */
    fun toAbrasfXml(xml: ByteArray): String {
        // The first detector that accepts the bytes wins, so reordering branches can change which
        // stylesheet applies; bytes matching none raise IllegalArgumentException.
        val nfse = when {
            // Input already in ABRASF form is only decoded as UTF-8, with no namespace stripping
            // or transform.
            TipoDoc.NFSE_ABRASF.isIt(xml) -> String(xml, Charset.forName("UTF-8"))
            TipoDoc.NFSE_ABRASF_V100.isIt(xml) -> transform(ByteArrayInputStream(xml), abrasf_v100)
            TipoDoc.NFSE_SP_SAO_PAULO.isIt(xml) -> transform(ByteArrayInputStream(xml), sp_sao_paulo)
            TipoDoc.NFSE_PR_CURITIBA.isIt(xml) -> transform(ByteArrayInputStream(xml), pr_curitiba)
            TipoDoc.NFSE_RS_PORTO_ALEGRE.isIt(xml) -> transform(ByteArrayInputStream(xml), rs_porto_alegre)
            TipoDoc.NFSE_SOFTPLAN.isIt(xml) -> transform(ByteArrayInputStream(xml), softplan)
            TipoDoc.NFSE_SIMPLISS.isIt(xml) -> transform(ByteArrayInputStream(xml), simpliss)
            TipoDoc.NFSE_GINFES.isIt(xml) -> transform(ByteArrayInputStream(xml), ginfes)
            TipoDoc.NFSE_IPM.isIt(xml) -> transform(ByteArrayInputStream(xml), ipm)
            TipoDoc.NFSE_GOVERNA.isIt(xml) -> transform(ByteArrayInputStream(xml), governa)
            TipoDoc.NFSE_BARUERISPWS.isIt(xml) -> transform(ByteArrayInputStream(xml), baruerispws)
            TipoDoc.NFSE_ISSNETONLINE.isIt(xml) -> transform(ByteArrayInputStream(xml), issnetonline)
            TipoDoc.NFSE_MIDAS.isIt(xml) -> transform(ByteArrayInputStream(xml), midas)
            else -> throw IllegalArgumentException("Não existe um transformador para esse tipo de arquivo.")
        }
        return ParserUtils.removeEmptyNodes(nfse)
    }

    /**
     * Transforma uma Nfse no formato do modelo ABRASF para XML
     *
     * @param nfse
     *
     * @return Nfse em XML no formato ABRASF
     */
    fun toAbrasfXml(nfse: Nfse): String {
        // A new XmlMapper is built on each call, and the empty elements it writes are then
        // removed.
        val s = XmlMapper().writeValueAsString(nfse)
        return ParserUtils.removeEmptyNodes(s)
    }

    /**
     * Transforma uma Nfse qualquer modelo para um objeto do modelo ABRASF
     *
     * @param xml
     *
     * @return Objeto Nfse do modelo no padrão ABRASF
     */
    fun toAbrasfEntity(xml: ByteArray): Nfse {
        // An IllegalArgumentException for an unknown layout propagates from here; otherwise the
        // cleaned ABRASF string is parsed into Nfse.
        return toAbrasfXml(xml).let {
            XmlMapper().readValue(it, Nfse::class.java)
        }
    }

    private fun transform(xml: InputStream, xsl: URL): String {
        // The stream is read into a namespace-free string and re-encoded as UTF-8 bytes, because
        // TransformXml takes an InputStream.
        val bytes = ParserUtils.removeNamespace(xml).toByteArray(Charsets.UTF_8)
        return TransformXml.transform(ByteArrayInputStream(bytes), xsl)
    }
}
