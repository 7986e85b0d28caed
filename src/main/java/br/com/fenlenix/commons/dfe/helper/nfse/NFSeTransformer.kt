/*
 * Base for NFS-e transformers: subclasses load stylesheets from the classpath and run them with
 * Saxon over namespace-stripped input, getting the result as a string.
 */
package br.com.fenlenix.commons.dfe.helper.nfse

import br.com.fenlenix.commons.xml.utils.ParserUtils
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.StringWriter
import java.net.URL
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource
import net.sf.saxon.TransformerFactoryImpl

@Deprecated("Utilizar br.com.fenlenix.commons.xml.utils.TransformXml")
abstract class NFSeTransformer {

    /**
     * The !! turns a missing classpath resource into a NullPointerException instead of returning
     * null.
     */
    protected fun getResource(resource: String) : URL {
        return Thread.currentThread().contextClassLoader.getResource(resource)!!
    }

    protected fun transform(xml: InputStream, xsl: URL) : String {
        // Namespaces are removed first, so the stylesheet can match element names without
        // prefixes.
        val schemaSemNS = ParserUtils.removeNamespace(xml)
        val xmlInput = ByteArrayInputStream(schemaSemNS.toByteArray())
        // Passing the URL as a system id lets relative imports in the stylesheet resolve against
        // its location.
        val totalXSL = StreamSource(xsl.toURI().toASCIIString())

        // A new factory and transformer are built on each call, so the stylesheet is compiled
        // again every time.
        val factory = TransformerFactoryImpl()

        val transformer = factory.newTransformer(totalXSL)
        val xmlSource = StreamSource(xmlInput)

        val sw = StringWriter()
        val response = StreamResult(sw)
        transformer.transform(xmlSource, response)

        return sw.toString()
    }

}
