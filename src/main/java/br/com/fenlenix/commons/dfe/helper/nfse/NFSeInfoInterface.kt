/*
 * Declares the read-only set of NFS-e values that the format-specific classes chosen by
 * NFSeInfoFactory each provide. Callers can therefore read any detected municipal layout through
 * one shape: identifiers, RPS data, dates, tax amounts and the parties involved.
 */
package br.com.fenlenix.commons.dfe.helper.nfse

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.municipios.Municipio
import br.com.fenlenix.commons.dfe.nfse.StatusNFSe
import java.util.Date

/**
 * Every property except atores may be null, so callers must handle absent values; atores
 * is declared non-null and holds a list instead.
 */
@Deprecated("Subustituído por br.com.fenlenix.commons.dfe.helper.nfse.NFSeInfo")
interface NFSeInfoInterface {

    /**
     * Every member is a val, so an implementation may compute each value from its parsed document,
     * and callers cannot assign any value through this type.
     */
    val versao: String?

    val chaveNFSe: String?

    val numeroNFSe: Long?

    val codigoVerificacao: String?

    val codigoMunicipio: Int?

    val municipio: Municipio?

    val codMunicipioServico: Int?

    val municipioServico: Municipio?

    val uf: String?

    val dataEmissaoNFSe: Date?

    val serieRPS: String?

    val numeroRPS: Long?

    val tipoRPS: TipoRPS?

    val dataEmissaoRPS: Date?

    val status: StatusNFSe?

    val dataCancelamento: Date?

    val codigoServico: String?

    val valorServicos: Double?

    val discriminacao: String?

    val aliquota: Double?

    val valorISS: Double?

    val baseCalculoISS: Double?

    val valorPIS: Double?

    val valorCOFINS: Double?

    val valorCSLL: Double?

    val valorRetencoes: Double?

    val valorINSS: Double?

    val valorIR: Double?

    val outrasInformacoes: String?

    val prestador: Ator?

    val tomador: Ator?

    val intermediario: Ator?

    val atores: List<Ator>

    /**
     * valorLiquido and issRetido follow the same nullable rule as the values above; issRetido is
     * typed as String, not Boolean, so callers compare its text.
     */
    val valorLiquido: Double?

    val issRetido: String?

}
