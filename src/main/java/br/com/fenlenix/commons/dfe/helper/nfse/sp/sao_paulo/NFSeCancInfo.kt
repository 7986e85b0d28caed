/*
 * Exposes a parsed NFSeInfo through NFSeCancInfoInterface, and the chained constructors wrap raw
 * bytes in XPath and then in NFSeInfo.
 */
package br.com.fenlenix.commons.dfe.helper.nfse.sp.sao_paulo

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.helper.nfse.NFSeCancInfoInterface
import br.com.fenlenix.commons.dfe.nfse.CodigoCancelamento
import br.com.fenlenix.commons.xpath.XPath

import java.util.Date

class NFSeCancInfo(val nfse: NFSeInfo) : NFSeCancInfoInterface {

    constructor(xp: XPath) : this(NFSeInfo(xp))

    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    /**
     * Each lazy property reads nfse on first access and returns that cached value on every later
     * read.
     */
    override val versao: String? by lazy {
        this.nfse.versao
    }

    override val numeroNFSe: Long? by lazy {
        this.nfse.numeroNFSe
    }

    override val dataCancelamento: Date? by lazy {
        this.nfse.dataCancelamento
    }

    override val codigoMunicipio: Int by lazy {
        this.nfse.codigoMunicipio
    }

    override var codigoCancelamento: CodigoCancelamento? = null
        private set

    override val prestador: Ator? by lazy {
        this.nfse.prestador
    }
}
