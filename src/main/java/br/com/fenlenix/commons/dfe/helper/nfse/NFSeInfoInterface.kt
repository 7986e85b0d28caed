package br.com.fenlenix.commons.dfe.helper.nfse

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.municipios.Municipio
import br.com.fenlenix.commons.dfe.nfse.StatusNFSe
import java.util.Date

/**
 * Every getter except getAtores may return null, so callers must handle absent values; getAtores
 * is declared non-null and returns a list instead.
 */
@Deprecated("Subustituído por br.com.fenlenix.commons.dfe.helper.nfse.NFSeInfo")
interface NFSeInfoInterface {

    fun getVersao(): String?

    fun getChaveNFSe(): String?

    fun getNumeroNFSe(): Long?

    fun getCodigoVerificacao(): String?

    fun getCodigoMunicipio(): Int?

    fun getMunicipio(): Municipio?

    fun getCodMunicipioServico(): Int?

    fun getMunicipioServico(): Municipio?

    fun getUf(): String?

    fun getDataEmissaoNFSe(): Date?

    fun getSerieRPS(): String?

    fun getNumeroRPS(): Long?

    fun getTipoRPS(): TipoRPS?

    fun getDataEmissaoRPS(): Date?

    fun getStatus(): StatusNFSe?

    fun getDataCancelamento(): Date?

    fun getCodigoServico(): String?

    fun getValorServicos(): Double?

    fun getDiscriminacao(): String?

    fun getAliquota(): Double?

    fun getValorISS(): Double?

    fun getBaseCalculoISS(): Double?

    fun getValorPIS(): Double?

    fun getValorCOFINS(): Double?

    fun getValorCSLL(): Double?

    fun getValorRetencoes(): Double?

    fun getValorINSS(): Double?

    fun getValorIR(): Double?

    fun getOutrasInformacoes(): String?

    fun getPrestador() : Ator?

    fun getTomador() : Ator?

    fun getIntermediario() : Ator?

    fun getAtores() : List<Ator>

    fun getValorLiquido(): Double?

    fun getIssRetido() : String?

}
