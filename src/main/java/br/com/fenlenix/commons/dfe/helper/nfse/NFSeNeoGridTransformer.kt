/*
 * Converts NFS-e XML to the NeoGrid layout by first producing ABRASF XML and then applying a
 * bundled XSL stylesheet.
 */
package br.com.fenlenix.commons.dfe.helper.nfse

import br.com.fenlenix.commons.xml.utils.TransformXml
import java.io.ByteArrayInputStream

object NFSeNeoGridTransformer {

    /**
     * Resolved on first use; a missing resource fails there with a NullPointerException.
     */
    private val layout by lazy {
        Thread.currentThread().contextClassLoader.getResource("xsl/nfse/nfse-abrasf202-to-neogrid.xsl")!!
    }

    fun transform(xml: ByteArray) = NFSeAbrasfTransformer.toAbrasfXml(xml).toByteArray().let {
        TransformXml.transform(ByteArrayInputStream(it), layout)
    }

}
