/*
 * Adapts a parsed São Paulo NFe document to NFSeInfoInterface, exposing its fields as lazy
 * properties that are computed on first read and then cached. The secondary constructors chain raw
 * bytes into an XPath and then into an NFe. Some properties are built from others: chaveNFSe reads
 * codigoMunicipio, prestador, numeroNFSe and codigoVerificacao, and atores collects the three
 * party objects, so reading one of these also triggers the lazy values it depends on.
 */
package br.com.fenlenix.commons.dfe.helper.nfse.sp.sao_paulo

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.AtorEnum
import br.com.fenlenix.commons.dfe.helper.nfse.NFSeInfoInterface
import br.com.fenlenix.commons.dfe.helper.nfse.TipoRPS
import br.com.fenlenix.commons.dfe.municipios.Municipio
import br.com.fenlenix.commons.dfe.nfse.StatusNFSe
import br.com.fenlenix.commons.dfe.nfse.sp.sao_paulo.NFe
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath

import java.util.Date

@Deprecated(message = "Subustituído por br.com.fenlenix.commons.dfe.helper.nfse.NFSeInfo")
class NFSeInfo(val nfse: NFe) : NFSeInfoInterface {

    override val versao: String? = null

    constructor(xp: XPath) : this(NFe(xp))
    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    /**
     * toLong throws NumberFormatException if numeroNFe is present but not numeric; an absent value
     * stays null.
     */
    override val numeroNFSe by lazy { nfse.chaveNFe.numeroNFe?.toLong() }
    override val codigoVerificacao: String? by lazy { nfse.chaveNFe.codigoVerificacao }
    /**
     * The !! throws when the prestador address has no cidade, and a non-numeric cidade makes toInt
     * throw; chaveNFSe fails in the same cases because it reads this value.
     */
    override val codigoMunicipio by lazy { nfse.enderecoPrestador.cidade!!.toInt() }
    override val codMunicipioServico: Int? by lazy { null }
    override val municipio: Municipio? by lazy {
        nfse.enderecoPrestador.cidade?.let {
            Municipio.findByCod(it.toInt())
        }
    }
    override val municipioServico: Municipio? by lazy { null }
    override val uf: String? by lazy { nfse.enderecoPrestador.uf }
    /**
     * Parts are joined with no separators, and missing parts become empty strings; for example,
     * municipio 1234, documento "111", numero 5 and verificacao "AB" give "nfse12341115AB".
     */
    override val chaveNFSe: String by lazy { "nfse${codigoMunicipio}${prestador?.documento?:""}${numeroNFSe?:""}${codigoVerificacao?:""}" }
    override val dataEmissaoNFSe: Date? by lazy { DateUtils.getDate(nfse.dataEmissaoNFe) }
    override val serieRPS: String? by lazy { nfse.chaveRPS.serieRPS }
    override val numeroRPS by lazy { nfse.chaveRPS.numeroRPS?.toLong() }
    override val tipoRPS: TipoRPS? by lazy {
        // Any tipoRPS value other than these three codes, including null, maps to null.
        when(nfse.tipoRPS){
            "RPS" -> TipoRPS.RPS
            "RPS-C" -> TipoRPS.CUPOM
            "RPS-M" -> TipoRPS.MISTA
            else -> null
        }
    }

    override val dataEmissaoRPS: Date? by lazy { DateUtils.getDate(nfse.dataEmissaoRPS) }
    override val status: StatusNFSe? by lazy {
        // Unrecognised or absent status codes map to null rather than to a default status.
        when (nfse.statusNFe) {
            "N" -> StatusNFSe.NORMAL
            "C" -> StatusNFSe.CANCELADO
            "E" -> StatusNFSe.EXTRAVIADO
            else -> null
        }
    }
    override val dataCancelamento: Date? by lazy { nfse.dataCancelamento.let { DateUtils.getDate(it) } }
    override val codigoServico: String? by lazy { nfse.codigoServico }
    override val discriminacao: String? by lazy { nfse.discriminacao }
    override val valorServicos: Double? by lazy { nfse.valorServicos?.toDouble() }
    override val aliquota: Double? by lazy { nfse.aliquotaServicos?.toDouble() }
    override val valorISS: Double? by lazy { nfse.valorISS?.toDouble() }
    /**
     * Uses the gross service value as the ISS base, with no deductions applied.
     */
    override val baseCalculoISS: Double? by lazy { valorServicos }
    override val valorPIS: Double? by lazy { nfse.valorPIS?.toDouble() }
    override val valorCOFINS: Double? by lazy { nfse.valorCOFINS?.toDouble() }
    override val valorCSLL: Double? by lazy { nfse.valorCSLL?.toDouble() }
    /**
     * A fixed zero that is not read from the document.
     */
    override val valorRetencoes: Double = .0
    override val valorINSS: Double? by lazy { nfse.valorINSS?.toDouble() }
    override val valorIR: Double? by lazy { nfse.valorIR?.toDouble() }
    override val outrasInformacoes: String? by lazy { null }
    override val prestador: Ator? by lazy {
        // The // path matches a CPFCNPJPrestador element anywhere in the document; without one, no
        // prestador is built. CNPJ takes precedence over CPF.
        if (nfse.xpath.exists("//CPFCNPJPrestador")) {
            Ator().also {
                it.documento = nfse.cpfcnpjPrestador.cnpj ?: nfse.cpfcnpjPrestador.cpf
                it.nome = nfse.razaoSocialPrestador
                it.pais = "BRASIL"
            it.inscricaoMunicipal = nfse.chaveNFe.inscricaoPrestador
                it.tipoAtor = AtorEnum.PRESTADOR
                val enderecoPrestador = nfse.enderecoPrestador
                // Stores the municipality name looked up from the numeric code, not the code
                // itself; the !! throws if cidade is absent.
                it.cidade = Municipio.findByCod(enderecoPrestador.cidade!!.toInt()).nome
                it.uf = enderecoPrestador.uf
                it.bairro = enderecoPrestador.bairro
                it.cep = enderecoPrestador.cep
                // Kotlin string templates render a null part as the text "null", so a missing
                // tipoLogradouro still produces a combined string.
                it.logradouro = "${enderecoPrestador.tipoLogradouro} ${enderecoPrestador.logradouro}"
                it.numero = enderecoPrestador.numeroEndereco }
        } else null
    }
    override val tomador: Ator? by lazy {
        if (nfse.xpath.exists("//CPFCNPJTomador")) {
            Ator().also {
                it.documento = nfse.cpfcnpjTomador.cnpj ?: nfse.cpfcnpjTomador.cpf
                it.nome = nfse.razaoSocialTomador
                it.pais = "BRASIL"
                it.inscricaoMunicipal = nfse.inscricaoMunicipalTomador
                it.tipoAtor = AtorEnum.TOMADOR
                val enderecoTomador = nfse.enderecoTomador
                // cidade is only set when the tomador's address has one
                enderecoTomador.cidade?.let { cidade ->
                    it.cidade = Municipio.findByCod(cidade.toInt()).nome
                }
                it.uf = enderecoTomador.uf
                it.bairro = enderecoTomador.bairro
                it.cep = enderecoTomador.cep
                it.logradouro = "${enderecoTomador.tipoLogradouro} ${enderecoTomador.logradouro}"
                it.numero = enderecoTomador.numeroEndereco }
        } else null
    }

    override val intermediario: Ator? by lazy {
        // Unlike the other parties, the intermediario gets only its document, municipal
        // inscription and role, with no name or address.
        if (nfse.xpath.exists("//CPFCNPJIntermediario")) {
            Ator().also {
                it.documento = nfse.cpfcnpjIntermediario.cnpj ?: nfse.cpfcnpjIntermediario.cpf
                it.inscricaoMunicipal = nfse.inscricaoMunicipalIntermediario
                it.tipoAtor = AtorEnum.INTERMEDIARIO
                }
        } else null
    }

    /**
     * Order is fixed as prestador, tomador, intermediario; absent parties are skipped, so the list
     * is empty when none exist.
     */
    override val atores: List<Ator> by lazy {
        val mut = mutableListOf<Ator>()
        prestador?.let { mut.add(it) }
        tomador?.let { mut.add(it) }
        intermediario?.let{ mut.add(it) }
        mut
    }
    /**
     * Equals the gross service value; retentions are not subtracted.
     */
    override val valorLiquido: Double? by lazy { nfse.valorServicos?.toDouble() }
    override val issRetido: String? by lazy { nfse.issRetido }


}
