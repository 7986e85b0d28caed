/*
 * Parses the given bytes into a DOM document once, at construction, after an optional pass through
 * ParserUtils.removeNamespace. External entities and external DTD loading are switched off for
 * that parse. Every query then compiles its expression with one shared XPath object and evaluates
 * it against that document. The File and InputStream constructors read all bytes first and pass
 * them to the primary constructor. Results come back as single strings, lists of text, XML
 * fragments without a declaration, or a flat map from slash paths to values.
 */
package br.com.fenlenix.commons.xpath

import br.com.fenlenix.commons.xml.utils.ParserUtils
import javax.xml.transform.TransformerFactory
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory
import org.apache.commons.io.input.BOMInputStream
import org.w3c.dom.Document
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.xml.sax.InputSource

class XPath @JvmOverloads constructor(
  val byteArray: ByteArray,
  val removeNamespace: Boolean? = true) {
  
  private val xp = XPathFactory.newInstance().newXPath()
  
  private val xmlDocument: Document =
    DocumentBuilderFactory
      .newInstance()
      .apply {
        // Do not resolve external entities or external DTDs
        setFeature("http://xml.org/sax/features/external-general-entities", false)
        setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
        isExpandEntityReferences = false
      }
      .newDocumentBuilder()
      .let { it ->
        val ba = if (removeNamespace!!) {
          ParserUtils.removeNamespace(byteArray).toByteArray()
        } else {
          byteArray
        }
        // BOMInputStream drops a leading byte order mark before parsing. The reader then decodes
        // the rest as UTF-8, whatever encoding the XML prolog declares.
        ByteArrayInputStream(ba).run {
          BOMInputStream(this).run {
            InputStreamReader(this, "UTF-8").run {
              val src = InputSource(this)
              src.encoding = "UTF-8"
              it.parse(src)
            }
          }
        }
      }
  
  /**
   * The whole file is loaded into memory before parsing.
   */
  @JvmOverloads
  @Throws(FileNotFoundException::class)
  constructor (file: File, removeNamespace: Boolean? = true) :
    this(file.readBytes(), removeNamespace)
  
  @JvmOverloads
  constructor(stream: InputStream, removeNamespace: Boolean? = true) :
    this(stream.readBytes(), removeNamespace)
  
  fun toMap(): Map<String, String> {
    val map = LinkedHashMap<String, String>()
    
    fun walk(tag: String, node: Node) {
      if (node.hasAttributes()) {
        val atts = node.attributes
        val length = atts.length
        for (i in 0 until length) {
          val att = atts.item(i)
          val value = att.nodeValue
          if (value.isNotBlank()) {
            val key = tag + "/@" + att.nodeName
            map[key] = value
          }
        }
      }
      if (node.hasChildNodes()) {
        val nodes = node.childNodes
        val length = nodes.length
        for (i in 0 until length) {
          val n = nodes.item(i)
          val tipo = n.nodeType
          
          if (tipo == Node.TEXT_NODE) {
            val value = n.nodeValue
            if (value.isNotBlank()) {
              map[tag] = value
            }
          }
          
          // Text and comment nodes are also walked, but they have no attributes or children, so
          // they add nothing.
          walk(tag + "/" + n.nodeName, n)
        }
      }
    }
    
    xmlDocument.documentElement.run {
      walk("/" + this.nodeName, this)
    }
    
    return map
  }
  
  /**
   * The greedy regex removes everything up to the last colon, so "ns:Nfse" becomes "Nfse". A name
   * without a colon is returned unchanged.
   */
  val tagRaiz: String
    get() {
      return xmlDocument.documentElement
        .let { it.tagName }
        .replace("^.*[:]".toRegex(), "")
    }
  
  /**
   * True when the expression selects at least one node. The first match is enough.
   */
  fun exists(expression: String): Boolean {
    return xp.compile(expression).evaluate(xmlDocument, XPathConstants.NODE) != null
  }
  
  /**
   * Gives the XPath string value of the first match. Both no match and an empty value give null.
   */
  fun getValue(expression: String): String? {
    return (xp.compile(expression).evaluate(xmlDocument, XPathConstants.STRING) as String).run {
      if (isNullOrEmpty()) null else this
    }
  }
  
  /**
   * Takes ".[Name]" or ".[@Name]" and gives the text of the first Name element (or Name
   * attribute) of the whole document, in document order, so equal expressions give equal text.
   * No match and an empty string value both become null, as in getValue.
   */
  fun nodeText(expression: String): String? = getValue("//" + expression.removePrefix(".[").removeSuffix("]"))
  
  /**
   * A reader whose paths are relative to the document's InfNfse element: readString("Numero")
   * reads //InfNfse/Numero and readAtributo("id") reads //InfNfse/@id.
   */
  fun reader(): Reader = Reader("//InfNfse")
  
  /**
   * Joins context and path as plain text, with no escaping. A path with its own predicates or axes
   * therefore passes straight into the expression.
   */
  inner class Reader internal constructor(private val context: String) {
    /**
     * No match and an empty string value both become null, as in getValue.
     */
    fun readString(path: String): String? = getValue("$context/$path")
    
    fun readAtributo(name: String): String? = getValue("$context/@$name")
  }
  
  /**
   * Collects the textContent of every selected node, in node-set order. Gives an empty list when
   * nothing matches. An expression that yields no node set makes evaluate throw.
   */
  fun getValues(expression: String): List<String> {
    val nodeList = (xp.compile(expression).evaluate(xmlDocument, XPathConstants.NODESET) as NodeList)
    return ArrayList<String>().apply {
      val length = nodeList.length
      for (i in 0.until(length)) {
        nodeList.item(i).run {
          add(textContent)
        }
      }
    }
  }
  
  /**
   * Serializes only the first selected node, with a new transformer on each call. Gives null when
   * nothing matches.
   */
  fun toXML(expression: String): String? {
    
    return (xp.compile(expression).evaluate(xmlDocument, XPathConstants.NODE) as Node?)?.run {
      val buf = StringWriter()
      val xform = TransformerFactory.newDefaultInstance().newTransformer()
      xform.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes")
      xform.transform(DOMSource(this), StreamResult(buf))
      buf.toString()
    }
    
  }
  
  /**
   * One transformer is built once and reused for every node. Each node is serialized into its own
   * buffer, so the strings keep the node-set order.
   */
  fun toXMLs(expression: String): List<String> {
    
    val nodeList = (xp.compile(expression).evaluate(xmlDocument, XPathConstants.NODESET) as NodeList)
    val xform = TransformerFactory.newDefaultInstance().newTransformer()
    xform.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes")
    
    return ArrayList<String>().apply {
      val length = nodeList.length
      for (i in 0.until(length)) {
        nodeList.item(i).run {
          val buf = StringWriter()
          xform.transform(DOMSource(this), StreamResult(buf))
          add(buf.toString())
        }
      }
    }
    
  }
  

  
}
