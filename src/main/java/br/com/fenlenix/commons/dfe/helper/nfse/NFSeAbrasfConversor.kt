/*
 * Converts municipal NFS-e XML documents into the ABRASF layout by detecting the document type
 * with XPath, wrapping it in the matching model class and rendering a Pebble template with that
 * model. The byte-array entry point picks the model, the typed overloads pick the template, and a
 * private renderer does the rendering. Templates are read from the classpath once, on first use.
 * Each render builds a new engine, exposes the model as "n" and strips empty nodes from the
 * output.
 */
package br.com.fenlenix.commons.dfe.helper.nfse

import br.com.fenlenix.commons.dfe.TipoDoc
import br.com.fenlenix.commons.dfe.extension.nfse.SoftplanExtension
import br.com.fenlenix.commons.dfe.nfse.pr.curitiba.Nfse
import br.com.fenlenix.commons.dfe.nfse.softplan.XmlNfpse
import br.com.fenlenix.commons.dfe.nfse.sp.sao_paulo.NFe
import br.com.fenlenix.commons.xml.utils.ParserUtils
import br.com.fenlenix.commons.xpath.XPath
import com.mitchellbosecke.pebble.PebbleEngine
import com.mitchellbosecke.pebble.extension.Extension
import java.io.StringWriter

@Deprecated("Usar br.com.fenlenix.commons.dfe.helper.nfse.NFSeAbrasfTransformer")
object NFSeAbrasfConversor {
    /**
     * Each template is loaded only on first access, so a missing resource fails there, through the
     * !! in getResource, and not when the object is initialised.
     */
    private val template_sp_sao_paulo by lazy {
        getResource("nfse_sp_sao_paulo_abrasf_conversor.peb")
    }
    private val template_pr_curitiba by lazy {
        getResource("nfse_pr_curitiba_abrasf_conversor.peb")
    }
    private val template_simpliss by lazy {
        getResource("nfse_simpliss_abrasf_conversor.peb")
    }
    private val template_rs_porto_alegre by lazy {
        getResource("nfse_rs_porto_alegre_abrasf_conversor.peb")
    }
    private val template_ginfes by lazy {
        getResource("nfse_ginfes_abrasf_conversor.peb")
    }
    private val template_abrasf_to_abrasf_v100 by lazy {
        getResource("nfse_abrasf_to_abrasf_v100_conversor.peb")
    }
    private val template_softplan by lazy {
        getResource("nfse_softplan_to_abrasf_conversor.peb")
    }

    // Reads a classpath resource as UTF-8 text
    fun getResource(resource: String) = Thread.currentThread().contextClassLoader.getResourceAsStream(resource)!!.bufferedReader().use { it.readText() }

    fun toAbrasf(byteArray: ByteArray): ByteArray {
        val xp = XPath(byteArray)

        // The first detector that matches wins, so the order of these branches decides the result
        // when a document fits more than one type. Unrecognised input is returned as the same
        // array, unconverted.
        return when {
            // The rendered String is encoded back to bytes as UTF-8, which is Kotlin's default for
            // toByteArray.
            TipoDoc.NFSE_SP_SAO_PAULO.isIt(xp) -> toAbrasf(NFe(xp)).toByteArray()
            TipoDoc.NFSE_PR_CURITIBA.isIt(xp) -> toAbrasf(Nfse(xp)).toByteArray()
            TipoDoc.NFSE_SIMPLISS.isIt(xp) -> toAbrasf(br.com.fenlenix.commons.dfe.nfse.simpliss.Nfse(xp)).toByteArray()
            TipoDoc.NFSE_RS_PORTO_ALEGRE.isIt(xp) -> toAbrasf(br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre.Nfse(xp)).toByteArray()
            TipoDoc.NFSE_GINFES.isIt(xp) -> toAbrasf(br.com.fenlenix.commons.dfe.nfse.ginfes.Nfse(xp)).toByteArray()
            TipoDoc.NFSE_SOFTPLAN.isIt(xp) -> toAbrasf(XmlNfpse(xp)).toByteArray()
            else -> byteArray
        }
    }

    fun toAbrasf100(byteArray: ByteArray): ByteArray {
        // Input that is already ABRASF passes through unchanged, is parsed as the ABRASF model and
        // is then rendered again with the v1.00 template.
        val abrasf = toAbrasf(byteArray)
        val nfse = br.com.fenlenix.commons.dfe.nfse.abrasf.Nfse(XPath(abrasf))

        return toAbrasf(nfse, template_abrasf_to_abrasf_v100).toByteArray()
    }

    fun toAbrasf(n: NFe): String {
        return toAbrasf(n, template_sp_sao_paulo)
    }

    fun toAbrasf(n: Nfse): String {
        return toAbrasf(n, template_pr_curitiba)
    }

    fun toAbrasf(n: br.com.fenlenix.commons.dfe.nfse.simpliss.Nfse): String {
        return toAbrasf(n, template_simpliss)
    }

    fun toAbrasf(n: br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre.Nfse): String {
        return toAbrasf(n, template_rs_porto_alegre)
    }

    fun toAbrasf(n: br.com.fenlenix.commons.dfe.nfse.ginfes.Nfse): String {
        return toAbrasf(n, template_ginfes)
    }

    fun toAbrasf(n: XmlNfpse): String {
        // Only the Softplan template is rendered with an extra Pebble extension.
        return toAbrasf(n, template_softplan, SoftplanExtension())
    }

    private fun toAbrasf(n: Any, template: String, vararg extensions: Extension): String {
        // The engine and compiled template are created on every call and not cached.
        val engine = PebbleEngine.Builder().extension(*extensions).build()
        val compiledTemplate = engine.getLiteralTemplate(template)
        val context = HashMap<String, Any>()
        context["n"] = n
        val writer = StringWriter()

        compiledTemplate.evaluate(writer, context)

        // Elements that the template leaves empty are removed before the XML is returned.
        return ParserUtils.removeEmptyNodes(writer.toString())
    }
}
