/*
 * Chooses a cancellation reader for a document by testing it against a fixed sequence of TipoDoc
 * layouts. The first match wins. Byte input is first wrapped in an XPath so that every check and
 * every reader share one parsed document. A plain ABRASF NFS-e that is not a cancellation message
 * is adapted from NFSeInfo. Any other layout throws.
 */
package br.com.fenlenix.commons.dfe.helper.nfse

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.TipoDoc
import br.com.fenlenix.commons.dfe.helper.nfse.abrasf.NFSeInfo
import br.com.fenlenix.commons.dfe.nfse.CodigoCancelamento
import br.com.fenlenix.commons.xpath.XPath
import java.util.Date

@Deprecated("Usar br.com.fenlenix.commons.dfe.helper.nfse.NFSeCancInfo")
object NFSeCancInfoFactory {
	fun instance(byteArray: ByteArray) : NFSeCancInfoInterface {
		return instance(XPath(byteArray))
	}

	fun instance(xp: XPath) : NFSeCancInfoInterface {
		// The order of checks matters if a document satisfies more than one isIt test, because
		// later branches are then never reached.
		return if (TipoDoc.NFSE_SP_SAO_PAULO.isIt(xp)) {
			br.com.fenlenix.commons.dfe.helper.nfse.sp.sao_paulo.NFSeCancInfo(xp)
		} else if (TipoDoc.NFSE_CANC_ABRASF.isIt(xp)) {
			br.com.fenlenix.commons.dfe.helper.nfse.abrasf.NFSeCancInfo(xp)
		} else if (TipoDoc.NFSE_CANC_SIMPLISS.isIt(xp)) {
			br.com.fenlenix.commons.dfe.helper.nfse.simpliss.NFSeCancInfo(xp)
		} else if (TipoDoc.NFSE_CANC_RS_PORTO_ALEGRE.isIt(xp)) {
			br.com.fenlenix.commons.dfe.helper.nfse.rs.porto_alegre.NFSeCancInfo(xp)
		} else if (TipoDoc.NFSE_CANC_GINFES.isIt(xp)) {
			br.com.fenlenix.commons.dfe.helper.nfse.ginfes.NFSeCancInfo(xp)
		} else if (TipoDoc.NFSE_ABRASF.isIt(xp)) {
			// A single NFSeInfo backs all the lazy properties below, and each property reads it
			// only on first access.
			val info = NFSeInfo(xp)
			object : NFSeCancInfoInterface {
				override val versao: String? by lazy {
					info.versao
				}
				override val numeroNFSe: Long? by lazy {
					info.numeroNFSe
				}

				override val dataCancelamento: Date? by lazy {
					info.dataCancelamento
				}

				override val codigoMunicipio: Int by lazy {
					info.codigoMunicipio
				}

				// NFSeInfo supplies no cancellation code here, so this value is always null.
				override val codigoCancelamento: CodigoCancelamento? = null

				override val prestador: Ator? by lazy {
					info.prestador
				}

			}
		} else {
			// This is thrown when none of the layouts recognise the document.
			throw RuntimeException("O arquivo não foi identificado como um Cancelamento de NFS-e")
		}
	}
}
