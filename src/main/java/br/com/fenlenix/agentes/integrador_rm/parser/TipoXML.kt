package br.com.fenlenix.agentes.integrador_rm.parser

import br.com.fenlenix.commons.dfe.TipoDoc
import br.com.fenlenix.commons.xpath.XPath

/**
 * Document types the integrator reads. codTipo is the id stored in QUEUE.FKTIPODOCUMENTO: NFE, NFSE
 * and CTE take the ids SQLite.initDB gives them in TIPODOCUMENTO, the cancellations the next codes.
 */
enum class TipoXML(val codTipo: Int) {
    NFE(1),
    NFSE(2),
    CTE(3),
    NFE_CANC(4),
    CTE_CANC(5),
    NFSE_CANC(6);

    companion object {
        private const val TP_EVENTO_CANCELAMENTO = "110111"

        /**
         * Every TipoDoc entry but the cancellations is an NFS-e layout NFSeAbrasfTransformer reads.
         */
        private val layoutsNFSe = TipoDoc.values().filterNot { it.name.startsWith("NFSE_CANC") }

        /**
         * Null when the document is none of the types above.
         */
        fun findTipoXML(xpath: XPath): TipoXML? = when {
            xpath.exists("/nfeProc") -> NFE
            xpath.exists("/cteProc") -> CTE
            xpath.exists("/procEventoNFe/evento/infEvento[tpEvento = '$TP_EVENTO_CANCELAMENTO']") -> NFE_CANC
            xpath.exists("/procEventoCTe/eventoCTe/infEvento[tpEvento = '$TP_EVENTO_CANCELAMENTO']") -> CTE_CANC
            TipoDoc.NFSE_CANC_ABRASF.isIt(xpath) -> NFSE_CANC
            layoutsNFSe.any { it.isIt(xpath) } -> NFSE
            else -> null
        }
    }
}
