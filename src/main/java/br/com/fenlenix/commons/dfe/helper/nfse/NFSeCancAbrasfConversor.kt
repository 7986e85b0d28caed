package br.com.fenlenix.commons.dfe.helper.nfse

import br.com.fenlenix.commons.dfe.TipoDoc
import br.com.fenlenix.commons.xml.utils.ParserUtils
import br.com.fenlenix.commons.xpath.XPath
import com.mitchellbosecke.pebble.PebbleEngine
import com.mitchellbosecke.pebble.template.PebbleTemplate
import java.io.StringWriter

@Deprecated("Usar br.com.fenlenix.commons.dfe.helper.nfse.NFSeCancAbrasfTransformer")
object NFSeCancAbrasfConversor {

    /**
     * Read once when the object is first used. If the resource is missing, that first use fails
     * with a NullPointerException.
     */
    val template =
        Thread.currentThread().contextClassLoader.getResourceAsStream("nfse_canc_abrasf_conversor.peb")!!.bufferedReader()
            .use { it.readText() }

    /**
     * Dado um conteúdo em XML, o transforma para o layout padrão ABRASF.
     *
     * @return Conteúdo (ByteArray) da NFSe no layout ABRASF
     * @throws IllegalArgumentException Ocorrerá se não existir um conversor para o provedor informado
     */
    fun toAbrasf(byteArray: ByteArray): ByteArray {
        return toAbrasf(XPath(byteArray))
    }

    /**
     * Dado um conteúdo em XML, o transforma para o layout padrão ABRASF.
     *
     * @return Conteúdo (ByteArray) da NFSe no layout ABRASF
     * @throws IllegalArgumentException Ocorrerá se não existir um conversor para o provedor informado
     */
    fun toAbrasf(xpath: XPath): ByteArray {
        // Input that is already an ABRASF cancellation is returned byte for byte. It skips the
        // template and the empty-node removal.
        return if (TipoDoc.NFSE_CANC_ABRASF.isIt(xpath)) {
            xpath.byteArray
        } else {
            val abrasf = toAbrasf(NFSeCancInfoFactory.instance(xpath))

            abrasf.toByteArray()
        }
    }

    /**
     * Dado um NFSe, o transforma para o layout padrão ABRASF.
     *
     * @return Conteúdo da NFSe no layout ABRASF
     */
    fun toAbrasf(n: NFSeCancInfoInterface): String {
        val engine = PebbleEngine.Builder().build()
        val compiledTemplate: PebbleTemplate = engine.getLiteralTemplate(template)

        val context = HashMap<String, Any>()
        // The template reads every field through the name "n".
        context["n"] = n

        val writer = StringWriter()
        compiledTemplate.evaluate(writer, context)

        val abrasf = writer.toString()

        // Fields the source lacks render as empty tags. They are dropped here so the output holds
        // only filled nodes.
        return ParserUtils.removeEmptyNodes(abrasf)
    }

}
