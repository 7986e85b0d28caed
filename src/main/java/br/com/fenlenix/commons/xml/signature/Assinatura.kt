package br.com.fenlenix.commons.xml.signature

import java.io.ByteArrayInputStream
import java.io.StringWriter
import java.security.KeyStore
import java.security.Provider
import java.util.Collections

import javax.xml.XMLConstants
import javax.xml.crypto.dsig.Reference
import javax.xml.crypto.dsig.Transform
import javax.xml.crypto.dsig.XMLSignature
import javax.xml.crypto.dsig.XMLSignatureFactory
import javax.xml.crypto.dsig.dom.DOMSignContext
import javax.xml.crypto.dsig.dom.DOMValidateContext
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec
import javax.xml.crypto.dsig.spec.TransformParameterSpec
import javax.xml.namespace.NamespaceContext
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.Transformer
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import javax.xml.xpath.XPath
import javax.xml.xpath.XPathFactory

import org.w3c.dom.Document
import org.w3c.dom.Element

open class Assinatura {

    /**
     * tag names the element whose first attribute is registered as an ID while parsing, and attr
     * is an XPath expression whose value should match that ID. With both null, the reference
     * covers the whole document.
     */
    private val tag: String?
    private val attr: String?

    constructor(tag: String?, attr: String?) {
        this.tag = tag
        this.attr = attr
    }

    constructor() {
        this.tag = null
        this.attr = null
    }


    open fun assinar(xml: ByteArray, keyStore: KeyStore, pass: CharArray): ByteArray {
        // Only the first alias is used, so the signing entry must come first in the key store;
        // pass unlocks that entry's private key.
        val alias = keyStore.aliases().nextElement()
        val cert = keyStore.getCertificate(alias)
        val key = keyStore.getKey(alias, pass)

        val doc = toDocument(xml)
        // Because the root element is the parent, the Signature element is appended as the root's
        // last child, which makes the signature enveloped.
        val signContext = DOMSignContext(key, doc.documentElement)
        // The signature provider class is read from the jsr105Provider system property and created
        // by reflection, falling back to the named reference implementation class.
        val providerName = System.getProperty("jsr105Provider", "org.jcp.xml.dsig.internal.dom.XMLDSigRI")
        val xmlSignatureFactory: XMLSignatureFactory = XMLSignatureFactory.getInstance("DOM",
            Class.forName(providerName).newInstance() as Provider)


        val sm = xmlSignatureFactory.newSignatureMethod("http://www.w3.org/2000/09/xmldsig#rsa-sha1", null)
        val digestMethod = xmlSignatureFactory.newDigestMethod("http://www.w3.org/2000/09/xmldsig#sha1", null)
        val cm = xmlSignatureFactory.newCanonicalizationMethod("http://www.w3.org/TR/2001/REC-xml-c14n-20010315",
            null as C14NMethodParameterSpec?)
        val transformSpec: TransformParameterSpec? = null
        // The enveloped-signature transform removes the Signature element from the digest input,
        // so the digest computed before the element is inserted still matches at validation.
        // Inclusive C14N then normalizes the remaining content.
        val envTransformEnveloped = xmlSignatureFactory.newTransform("http://www.w3.org/2000/09/xmldsig#enveloped-signature", transformSpec)
        val envTransformC14N = xmlSignatureFactory.newTransform("http://www.w3.org/TR/2001/REC-xml-c14n-20010315", transformSpec)
        val transformList = ArrayList<Transform>()
        transformList.add(envTransformEnveloped)
        transformList.add(envTransformC14N)


        val resolver = doc.documentElement
        // XPath prefixes resolve against the root element's namespace declarations, with the
        // reserved xml prefix mapped to its fixed URI. Reverse lookups return null.
        val namespaceContext: NamespaceContext = object : NamespaceContext {
            override fun getNamespaceURI(prefix: String): String {
                return if (prefix == XMLConstants.XML_NS_PREFIX) XMLConstants.XML_NS_URI else resolver.lookupNamespaceURI(prefix)
            }

            override fun getPrefixes(value: String): MutableIterator<String>? {
                return null
            }

            override fun getPrefix(uri: String): String? {
                return null
            }
        }


        // An empty URI references the whole document. With attr set, an expression that yields abc
        // gives the URI #abc, while an empty result keeps the whole-document reference.
        var referenceURIValue: String? = ""
        if (attr != null) {
            val xpathFact = XPathFactory.newInstance()
            val xpath: XPath = xpathFact.newXPath()
            xpath.namespaceContext = namespaceContext
            referenceURIValue = xpath.evaluate(attr, doc)
            if (!referenceURIValue.isNullOrEmpty()) {

                referenceURIValue = "#$referenceURIValue"
            }
        }

        val ref = xmlSignatureFactory.newReference(referenceURIValue, digestMethod, transformList, null, null)
        val refList = ArrayList<Reference>()
        refList.add(ref)

        val signedInfo = xmlSignatureFactory.newSignedInfo(cm, sm, refList)
        val kif = KeyInfoFactory.getInstance("DOM")
        // The certificate goes into KeyInfo as X509Data so that a validator can take the public
        // key from the signed document itself.
        val x509Data = kif.newX509Data(Collections.singletonList(cert))
        val ki = kif.newKeyInfo(listOf(x509Data))

        val signature =  xmlSignatureFactory.newXMLSignature(signedInfo, ki)
        signature.sign(signContext)
        // Kotlin's toByteArray encodes as UTF-8, which matches the encoding declared in
        // documentToString.
        return documentToString(doc).toByteArray()
    }

    private fun toDocument(xml: ByteArray): Document {
        val dbf = DocumentBuilderFactory.newInstance()
        // The signature API needs namespace awareness to recognize the dsig namespace, and
        // getElementsByTagNameNS needs it too; external entity loading is turned off.
        dbf.isNamespaceAware = true
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false)
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        val db: DocumentBuilder = dbf.newDocumentBuilder()
        val doc = db.parse(ByteArrayInputStream(xml))
        if (tag != null) { //Marca o primeiro atributo da tag como ID para a referencia da assinatura
            // The tag must exist and carry at least one attribute, or the cast of a null node
            // fails.
            val ele = doc.getElementsByTagName(tag).item(0) as Element
            ele.setIdAttributeNode(ele.attributes.item(0) as org.w3c.dom.Attr, true)
        }
        return doc
    }


    private fun documentToString(doc: Document): String {
        try {
            val sw = StringWriter()
            val tf = TransformerFactory.newInstance()
            val transformer: Transformer = tf.newTransformer()
            // No declaration and no indentation are written, so no whitespace is added inside
            // signed content, where canonicalization would count it and change the digest.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes")
            transformer.setOutputProperty(OutputKeys.METHOD, "xml")
            transformer.setOutputProperty(OutputKeys.INDENT, "no")
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8")

            transformer.transform(DOMSource(doc), StreamResult(sw))
            return sw.toString()
        } catch (ex: Exception) {
            throw RuntimeException("Erro ao converter para String", ex)
        }
    }


    fun validarAssinatura(input: ByteArray): Boolean {
        val doc = toDocument(input)

        val nl = doc.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature")
        if (nl.length == 0) {
            throw RuntimeException("Cannot find Signature element")
        }

        val valContext = DOMValidateContext(X509KeySelector(), nl.item(0))

        // This uses the default DOM provider, not the jsr105Provider setting used when signing.
        val fac = XMLSignatureFactory.getInstance("DOM")
        val xmlSignature = fac.unmarshalXMLSignature(valContext)

        // A mismatched signature value or reference digest makes this return false rather than
        // throw.
        return xmlSignature.validate(valContext)
    }
}
