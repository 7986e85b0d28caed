
/*
 * Rewrites XML text in three ways: XSLT stylesheets held as strings, plain dom4j
 * parse-and-reserialize with different OutputFormat settings, and direct string or regex
 * replacement. The stylesheets run either on the JAXP default transformer or through
 * TransformXml.transform. Both parsing helpers turn off external entities and external DTD loading
 * before any input is read. Byte-array and stream overloads decode the input or wrap it in a
 * stream, then hand it to the string or stream variant; byte results are encoded again with
 * Kotlin's UTF-8 default. Each call builds its own factory, parser and transformer, so calls share
 * no state.
 */
package br.com.fenlenix.commons.xml.utils

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.StringReader
import java.io.StringWriter
import java.text.Normalizer

import javax.xml.parsers.SAXParserFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.sax.SAXSource
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource

import org.apache.commons.text.StringEscapeUtils
import org.dom4j.Document
import org.dom4j.io.OutputFormat
import org.dom4j.io.SAXReader
import org.dom4j.io.XMLWriter
import org.xml.sax.InputSource

object ParserUtils {

/**
 * Feeds the JAXP transformer through a namespace-aware SAX reader with external general and
 * parameter entities and external DTD loading switched off, so parsing does not fetch anything
 * those declarations point at.
 */
private fun saxSource(input: InputSource): SAXSource {
    val factory = SAXParserFactory.newInstance()
    factory.isNamespaceAware = true
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
    return SAXSource(factory.newSAXParser().xmlReader, input)
}

/**
 * Sets the same three features as saxSource, on dom4j's reader. The text arrives already decoded
 * through a StringReader, so an encoding named in the XML declaration does not change how
 * characters are read.
 */
private fun parseDocument(xml: String): Document {
    val reader = SAXReader()
    reader.setFeature("http://xml.org/sax/features/external-general-entities", false)
    reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
    reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
    return reader.read(StringReader(xml))
}

fun removeEmptyNodes(xml: ByteArray): String = removeEmptyNodes(ByteArrayInputStream(xml))

fun removeEmptyNodes(xml: String): String = removeEmptyNodes(xml.byteInputStream())

fun removeEmptyNodes(xml: InputStream): String {
    // Strips whitespace-only text first. Then each node, attributes included, is copied only if
    // its string value is non-empty or it has an attribute with a non-empty value. For example,
    // <a><b/><c>1</c></a> becomes <a><c>1</c></a>. Output is indented and has no XML declaration.
    val xslt =
        """<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
                  <xsl:strip-space elements="*"/>
                  <xsl:output omit-xml-declaration="yes" 
                              indent="yes" 
                              xslt:indent-amount="3" 
                              xmlns:xslt="http://xml.apache.org/xslt" />
                  <xsl:template match="@*|node()">
                    <xsl:if test=". != '' or ./@* != ''">
                      <xsl:copy>
                        <xsl:apply-templates  select="@*|node()"/>
                      </xsl:copy>
                    </xsl:if>
                  </xsl:template>
                </xsl:stylesheet>"""

    // Uses whatever TransformerFactory JAXP selects, while the other stylesheets in this object go
    // through TransformXml.transform.
    val factory = TransformerFactory.newInstance()
    val xslSource = StreamSource(xslt.byteInputStream())
    val transformer = factory.newTransformer(xslSource)
    val source = saxSource(InputSource(xml))
    val sw = StringWriter()
    transformer.transform(source, StreamResult(sw))
    return sw.toString()
}

fun removeNamespace(xml: String): String = removeNamespace(xml.byteInputStream())

fun removeNamespace(xml: ByteArray): String = removeNamespace(ByteArrayInputStream(xml))

fun removeNamespace(xml: InputStream): String {

    val xslt = """
                <xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
                  <xsl:template match="*">
                    <!-- remove element prefix -->
                    <xsl:element name="{local-name()}">
                      <!-- process attributes -->
                      <xsl:for-each select="@*">
                        <!-- remove attribute prefix -->
                        <xsl:attribute name="{local-name()}">
                          <xsl:value-of select="." />
                        </xsl:attribute>
                      </xsl:for-each>
                      <xsl:apply-templates />
                    </xsl:element>
                  </xsl:template>
                </xsl:stylesheet>
                """
    // Rebuilds elements and attributes under their local names only, so <ns:a ns:x="1"> becomes <a
    // x="1"> in no namespace. Built-in templates copy text and drop comments and processing
    // instructions.
    return TransformXml.transform(xml, ByteArrayInputStream(xslt.toByteArray()))
}

fun removeTag(xml: ByteArray, tag: String): String = removeTag(ByteArrayInputStream(xml), tag)

fun removeTag(xml: InputStream, tag: String): String {
    // $tag is a Kotlin template inside the raw string, so the argument becomes an XSLT match
    // pattern. The empty template drops each node it matches along with its subtree, and the
    // identity template copies the rest.
    val xslt = """
        <xsl:stylesheet version="1.0"
         xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
         <xsl:output omit-xml-declaration="yes" indent="yes"/>

         <xsl:template match="node()|@*">
          <xsl:copy>
           <xsl:apply-templates select="node()|@*"/>
          </xsl:copy>
         </xsl:template>

         <xsl:template match="$tag"/>
        </xsl:stylesheet>
    """.trimIndent()

    return TransformXml.transform(xml, ByteArrayInputStream(xslt.toByteArray()))
}

fun removePreamble(xml: InputStream): String {
    return removePreamble(xml.bufferedReader().use { it.readText() })
}

fun removePreamble(xml: ByteArray): String = removePreamble(String(xml))

fun removePreamble(xml: String): String {
    // Removes every <?...?> that has no '<' inside, not only the leading declaration; for example,
    // <?xml version="1.0"?><a/> becomes <a/>. Because the group is optional, replace also sees
    // empty matches, which change nothing.
    val regex = "(<\\?[^<]*\\?>)?".toRegex()
    return xml.replace(regex, "")
}

/**
 * Removes only the markers. The section content stays as literal text with no escaping, and any
 * "]]>" elsewhere in the text is removed too.
 */
fun removeCDATA(xml: String): String = xml.replace("<![CDATA[", "").replace("]]>", "")

fun removeCDATA(xml: ByteArray): ByteArray = removeCDATA(String(xml)).toByteArray()

/**
 * Only the literal reference &#x2; is removed. Raw control characters and other references are
 * kept.
 */
fun removeControlCharacters(xml: String): String = xml.replace("&#x2;", "")

fun removeControlCharacters(xml: ByteArray): ByteArray = removeControlCharacters(String(xml)).toByteArray()

fun linearizeXml(xml: ByteArray): ByteArray = linearizeXml(String(xml)).toByteArray()

fun linearizeXml(xml: String): String {
    val output = StringWriter()
    val format = OutputFormat.createCompactFormat()
    // no new line after the declaration
    format.isNewLineAfterDeclaration = false
    // The input is parsed before it is written, so it must be well-formed. The compact format
    // writes it without indentation or line breaks.
    val document: Document = parseDocument(xml)
    val writer = XMLWriter(output, format)
    writer.write(document)
    return output.toString()
}

fun collapseEmptyElements(xml: String): String {
    val output = StringWriter()
    val format = OutputFormat()
    // Writes empty elements such as <a></a> in the self-closing form <a/>.
    format.isExpandEmptyElements = false
    val document: Document = parseDocument(xml)
    val writer = XMLWriter(output, format)
    writer.write(document)
    return output.toString()
}

fun prettyPrint(xml: String): String {
    val output = StringWriter()
    val format: OutputFormat = OutputFormat.createPrettyPrint()
    // no new line after the declaration
    format.isNewLineAfterDeclaration = false
    val document: Document = parseDocument(xml)
    val writer = XMLWriter(output, format)
    writer.write(document)
    return output.toString()
}

fun escapeXml(xml: ByteArray): ByteArray = escapeXml(String(xml)).toByteArray()

fun escapeXml(xml: String): String = StringEscapeUtils.escapeXml11(xml)

fun unescapeXml(xml: ByteArray): ByteArray = unescapeXml(String(xml)).toByteArray()

fun unescapeXml(xml: String): String = StringEscapeUtils.unescapeXml(xml)

/**
 * NFD splits accented letters into a base letter plus a combining mark, and the regex then drops
 * every non-ASCII character. For example, "ação" becomes "acao". Characters with no ASCII base are
 * removed entirely.
 */
fun normalize(input: String): String = Normalizer.normalize(input, Normalizer.Form.NFD)
    .replace("[^\\p{ASCII}]".toRegex(), "")

}
