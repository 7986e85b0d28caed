/*
 * Read-only contract that every reader returned by the factory implements. Each value is nullable
 * because layouts may lack it.
 */
package br.com.fenlenix.commons.dfe.helper.nfse

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.nfse.CodigoCancelamento
import java.util.Date

@Deprecated("Usar br.com.fenlenix.commons.dfe.helper.nfse.NFSeCancInfo")
interface NFSeCancInfoInterface {
	val versao: String?
	val numeroNFSe: Long?
	val dataCancelamento: Date?
	val codigoMunicipio: Int?
	val codigoCancelamento: CodigoCancelamento?
	val prestador: Ator?
}
