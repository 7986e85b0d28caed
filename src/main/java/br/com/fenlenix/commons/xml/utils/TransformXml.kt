package br.com.fenlenix.commons.xml.utils

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.net.URL

import javax.xml.parsers.SAXParserFactory
import javax.xml.transform.Transformer
import javax.xml.transform.sax.SAXSource
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource

import net.sf.saxon.TransformerFactoryImpl
import net.sf.saxon.trans.XPathException

import org.apache.commons.io.input.BOMInputStream
import org.xml.sax.InputSource

/**
 *
 * Exemplo simples de transformacão
 *
 * <pre>
 * val target: InputStream = File("nfe-proc.xml").inputStream()
 * val source = ClassLoader.getSystemResource("nfe/transform/xsd/nfe.xsl")
 * val transformed: String = TransformXml.transform(target, source)
 * </pre>
 *
 */
object TransformXml {

    /**
     * Permite transformar um xml recebido como [InputStream] utilizando outro xml como referencia através do [URL] de um arquivo xsl
     */
    fun transform(xml: InputStream, xsl: URL): String {
        // toASCIIString percent-encodes non-ASCII characters, giving a system id against which
        // relative xsl:include and xsl:import can resolve.
        val xslt = StreamSource(xsl.toURI().toASCIIString())
        return transform(xml, xslt)
    }

    /**
     * Permite transformar um xml recebido como [InputStream] utilizando outro xml como referencia através de um [InputStream]
     */
    fun transform(xml: InputStream, xsl: InputStream): String {
        val xslt = StreamSource(xsl)
        return transform(xml, xslt)
    }

    /**
     * Saxon is used explicitly, and a new Transformer is compiled on every call.
     */
    fun transform(xml: InputStream, xslt: StreamSource): String {
        // The input is buffered because it may be parsed twice.
        val b = xml.readBytes()
        // Instancia da factory para Transformer
        val factory = TransformerFactoryImpl()
        // Obtencao do Transformer
        val transformer: Transformer = factory.newTransformer(xslt)
        // buffer para o arquivo
        val sw = StringWriter()
        val sr = StreamResult(sw)
        // transformacao
        try {
            // On the first attempt the parser detects the encoding from the raw bytes and the
            // declaration.
            transformer.transform(saxSource(InputSource(ByteArrayInputStream(b))), sr)
        } catch (e: XPathException) {
            // nova tentativa lendo como UTF-8 e ignorando o BOM
            transformer.transform(saxSource(InputSource(toReader(ByteArrayInputStream(b)))), sr)
        }
        return sw.toString()
    }

    /**
     * This is the same parser setup as in ParserUtils: no external entities or external DTD are
     * loaded.
     */
    private fun saxSource(input: InputSource): SAXSource {
        val factory = SAXParserFactory.newInstance()
        factory.isNamespaceAware = true
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
        return SAXSource(factory.newSAXParser().xmlReader, input)
    }

    private fun toReader(inputStream: InputStream): InputStreamReader {
        // BOMInputStream with its defaults skips only a UTF-8 byte order mark, and any other BOM
        // stays in the text.
        val boms = BOMInputStream(inputStream)
        return InputStreamReader(boms, "UTF-8")
    }
}
