/*
 * Turns an NFS-e into NeoGrid output. First NFSeAbrasfConversor normalises the input to ABRASF,
 * then the result is wrapped in Nfse and rendered through a Pebble template from the classpath.
 * The template text is loaded once and shared by every call, but each call builds a new engine.
 * The String overload encodes its input as UTF-8 and decodes the result the same way.
 */
package br.com.fenlenix.commons.dfe.helper.nfse.conversor

import br.com.fenlenix.commons.dfe.extension.NeoGridExtension
import br.com.fenlenix.commons.dfe.helper.nfse.NFSeAbrasfConversor
import br.com.fenlenix.commons.dfe.nfse.abrasf.Nfse
import br.com.fenlenix.commons.xml.utils.ParserUtils
import br.com.fenlenix.commons.xpath.XPath

import com.mitchellbosecke.pebble.PebbleEngine
import com.mitchellbosecke.pebble.template.PebbleTemplate

import java.io.StringWriter

import kotlin.text.Charsets

@Deprecated("Usar br.com.fenlenix.commons.dfe.helper.nfse.NFSeNeoGridTransformer")
object NFSeNeoGridConversor {

    /**
     * Read through the context class loader on first use. If the resource is missing, !! throws,
     * and the next access tries to load it again.
     */
    private val layout by lazy {
        Thread.currentThread().contextClassLoader.getResourceAsStream(
            "nfse_abrasf_to_proc_neogrid.peb"
        )!!.bufferedReader(Charsets.UTF_8).use {
            it.readText()
        }
    }

    fun convert(byteArray: ByteArray): ByteArray {
        val nfse = NFSeAbrasfConversor.toAbrasf(byteArray).let {
            Nfse(XPath(it))
        }
        val result = evaluete(nfse, layout)
        return result.toByteArray(Charsets.UTF_8)
    }

    fun convert(message: String): String {
        return convert(message.toByteArray(Charsets.UTF_8)).let { String(it, Charsets.UTF_8) }
    }

    /**
     * Compiles the template text directly and gives it the document under the name "n".
     * NeoGridExtension supplies any custom template functions.
     */
    private fun evaluete(n: Nfse, template: String): String {
        val engine: PebbleEngine =
            PebbleEngine.Builder().extension(NeoGridExtension()).build()
        val compiledTemplate: PebbleTemplate = engine.getLiteralTemplate(template)
        val context: MutableMap<String, Any> = HashMap()
        context["n"] = n
        val writer = StringWriter()
        compiledTemplate.evaluate(writer, context)
        // Empty elements in the rendered XML are collapsed before the text is returned.
        return ParserUtils.collapseEmptyElements(writer.toString())
    }

}
