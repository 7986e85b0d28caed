/*
 * Adapts a parsed XmlNfpse document to NFSeInfoInterface, with each derived field computed lazily
 * from the XML getters on first read. The secondary constructors chain bytes to XPath to XmlNfpse.
 * Many fields depend on municipio, which only resolves the provider city name FLORIANOPOLIS, so
 * the key, municipality code and provider fail for any other city. Fields the XML does not carry
 * are fixed at null.
 */
package br.com.fenlenix.commons.dfe.helper.nfse.softplan

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.AtorEnum
import br.com.fenlenix.commons.dfe.helper.nfse.NFSeInfoInterface
import br.com.fenlenix.commons.dfe.helper.nfse.TipoRPS
import br.com.fenlenix.commons.dfe.municipios.Municipio
import br.com.fenlenix.commons.dfe.municipios.SC
import br.com.fenlenix.commons.dfe.nfse.StatusNFSe
import br.com.fenlenix.commons.dfe.nfse.softplan.XmlNfpse
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath

import java.util.Date
import java.util.Locale

@Deprecated("Subustituído por br.com.fenlenix.commons.dfe.helper.nfse.NFSeInfo")
class NFSeInfo(val nfse: XmlNfpse) : NFSeInfoInterface {

    constructor(xp: XPath) : this(XmlNfpse(xp))
    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    override val versao: String? = null

    /**
     * Parts are joined without separators, and missing parts become empty; for example, code 1,
     * document "123", number 45 and verification "AB" give "nfse112345AB". Reading it also builds
     * municipio and prestador.
     */
    override val chaveNFSe: String by lazy {
        "nfse${codigoMunicipio}${prestador.documento ?: ""}${numeroNFSe ?: ""}${codigoVerificacao ?: ""}"
    }

    /**
     * The series string must parse as a Long, or the first read throws NumberFormatException.
     */
    override val numeroNFSe: Long? by lazy { nfse.numeroSerie?.let { it.toLong() } }
    override val codigoVerificacao: String? by lazy { nfse.codigoVerificacao }
    override val codigoMunicipio: Int by lazy { municipio.codigo }
    override val codMunicipioServico: Int? by lazy { null }
    override val municipio: Municipio by lazy {
        // The name is uppercased with the default locale and compared exactly. A missing name or
        // any other name throws, and because lazy does not cache a failure, every later read
        // throws again.
        when (nfse.nomeMunicipioPrestador?.uppercase(Locale.getDefault()) ?: throw IllegalStateException("O nome do munípio do prestador não foi informado!")) {
            "FLORIANOPOLIS" -> SC.FLORIANOPOLIS
            else -> throw IllegalStateException("Não foi possível obter o munípio do prestador da nfse")
        }
    }

    override val municipioServico: Municipio? by lazy { null }

    /**
     * When the XML has no provider UF, the simple class name of the resolved municipality object
     * is used, so this can throw through municipio.
     */
    override val uf: String by lazy { nfse.ufPrestador ?: municipio::class.java.simpleName }
    override val dataEmissaoNFSe: Date? by lazy { DateUtils.getDate(nfse.dataEmissao) }
    override val serieRPS: String? = null
    override val numeroRPS: Long? = null
    override val tipoRPS: TipoRPS? = null
    override val dataEmissaoRPS: Date? = null
    /**
     * Status code "0" maps to normal and "1" to cancelled; any other value, including null, yields
     * null.
     */
    override val status: StatusNFSe? by lazy { when(nfse.statusNFPSe) {
        "0" -> StatusNFSe.NORMAL
        "1" -> StatusNFSe.CANCELADO
        else -> null
    } }
    override val dataCancelamento: Date? = null
    override val codigoServico: String? by lazy { nfse.cfps }
    override val valorServicos: Double? by lazy { nfse.valorTotalServicos?.let { it.toDouble() } }
    override val discriminacao: String? by lazy { nfse.itensServico.itemServico.descricaoServico }
    override val aliquota: Double? by lazy { nfse.itensServico.itemServico.aliquota?.toDouble() }
    override val valorISS: Double? by lazy { nfse.valorISSQN?.toDouble() }
    /**
     * The document-level base wins; the service item's base is used only when the former is
     * absent.
     */
    override val baseCalculoISS: Double? by lazy { nfse.baseCalculo?.toDouble() ?: nfse.itensServico.itemServico.baseCalculo?.toDouble() }
    override val valorPIS: Double? = null
    override val valorCOFINS: Double? = null
    override val valorCSLL: Double? = null
    /**
     * Retentions are taken to be the ISS value alone.
     */
    override val valorRetencoes: Double? by lazy { valorISS }
    override val valorINSS: Double? = null
    override val valorIR: Double? = null
    override val outrasInformacoes: String? by lazy { nfse.dadosAdicionais }
    override val prestador: Ator by lazy {  Ator().apply {
        cidade = municipio.nome
        documento = nfse.cnpjPrestador
        nome = nfse.razaoSocialPrestador
        pais = "BRASIL"
        uf = nfse.ufPrestador
        bairro = nfse.bairroPrestador
        cep = nfse.codigoPostalPrestador
        logradouro = nfse.logradouroPrestador
        inscricaoMunicipal = nfse.inscricaoMunicipalPrestador
        tipoAtor = AtorEnum.PRESTADOR
        telefone = nfse.telefonePrestador
    } }

    override val tomador: Ator by lazy { Ator().apply {
        // The city is looked up by the numeric taker municipality code; a missing code leaves the
        // city null.
        cidade = nfse.codigoMunicipioTomador?.let { Municipio.findByCod(it.toInt()) }?.nome
        documento = nfse.identificacaoTomador
        nome = nfse.razaoSocialTomador
        // Only country code "1058" is accepted; any other value, including a missing one, throws
        // before pais is set.
        if(nfse.paisTomador != "1058") throw IllegalStateException("Código de pais do tomador não encontrado! ${nfse.paisTomador}")
        pais = "BRASIL"
        uf = nfse.ufTomador
        bairro = nfse.bairroTomador
        cep = nfse.codigoPostalTomador
        logradouro = nfse.logradouroTomador
        numero = nfse.numeroEnderecoTomador
        tipoAtor = AtorEnum.TOMADOR
        telefone = nfse.telefoneTomador
    } }

    override val intermediario: Ator? = null
    /**
     * Building this list forces both prestador and tomador, so it carries both of their failure
     * cases.
     */
    override val atores: List<Ator> by lazy { mutableListOf(prestador,tomador) }
    override val valorLiquido: Double? by lazy { null }
    override val issRetido: String? by lazy { null }
}
