/*
 * Wraps a parsed ABRASF v1.00 NFSe and exposes its fields through NFSeInfoInterface, each computed
 * lazily on first read from the Nfse object tree. Callers can start from raw bytes, which become
 * an XPath and then an Nfse. Some values read other lazy properties: chaveNFSe uses
 * codigoMunicipio, prestador and numeroNFSe, and prestador may fall back to codigoMunicipio.
 * Reading these can therefore throw IllegalStateException from the municipality checks. Each party
 * is built only when an XPath existence test finds its element, and atores collects the ones
 * found.
 */
package br.com.fenlenix.commons.dfe.helper.nfse.abrasf.v100

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.AtorEnum
import br.com.fenlenix.commons.dfe.helper.nfse.NFSeInfoInterface
import br.com.fenlenix.commons.dfe.helper.nfse.TipoRPS
import br.com.fenlenix.commons.dfe.municipios.Municipio
import br.com.fenlenix.commons.dfe.nfse.StatusNFSe
import br.com.fenlenix.commons.dfe.nfse.abrasf.v100.Nfse
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath

import java.util.Date

/**
 * Manipula o XML principal da NFSe
 *
 *
 * Implementação do ABRASF v.1.00.
 */
class NFSeInfo(val nfse: Nfse) : NFSeInfoInterface {
    constructor(xp: XPath) : this(Nfse(xp))
    /**
     * Chains into the XPath constructor, so the bytes become an XPath and then an Nfse before any
     * property is read.
     */
    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    override val versao: String? = null

    /**
     * Concatenates "nfse", the municipality code, the provider document, the NFSe number and the
     * verification code, using empty strings for the missing ones. For example, code 1234567,
     * document 11222333000144, number 15 and code ABC give nfse12345671122233300014415ABC.
     */
    override val chaveNFSe: String? by lazy {
        val cod = this.codigoVerificacao ?: ""
        "nfse${this.codigoMunicipio}${this.prestador?.documento ?: ""}${this.numeroNFSe ?: ""}$cod"
    }

    override val numeroNFSe: Long? by lazy { nfse.infNfse.numero?.toLong() }
    override val codigoVerificacao: String? by lazy { nfse.infNfse.codigoVerificacao }
    /**
     * Both checks throw IllegalStateException. The length test runs on the raw text, so a
     * seven-character value that is not numeric passes it and then fails in toInt with
     * NumberFormatException.
     */
    override val codigoMunicipio: Int by lazy {
        check(nfse.infNfse.orgaoGerador.codigoMunicipio != null) { "O código do município do órgão gerador não foi informado!" }
        check(nfse.infNfse.orgaoGerador.codigoMunicipio!!.length == 7) { "O código do município do órgão gerador não foi informado corretamento ->> ${nfse.infNfse.orgaoGerador.codigoMunicipio}" }
        nfse.infNfse.orgaoGerador.codigoMunicipio!!.toInt()
    }

    /**
     * Unlike codigoMunicipio, this does no length check and gives null when the code is absent.
     */
    override val municipio: Municipio? by lazy {
        nfse.infNfse.orgaoGerador.codigoMunicipio?.let {
            Municipio.findByCod(it.toInt())
        }
    }

    override val codMunicipioServico: Int? = null      // verificar valor
    override val municipioServico: Municipio? = null   // verificar valor

    override val uf: String? by lazy { nfse.infNfse.orgaoGerador.uf }
    override val dataEmissaoNFSe: Date? by lazy { DateUtils.getDate(nfse.infNfse.dataEmissao) }
    override val serieRPS: String? by lazy { nfse.infNfse.identificacaoRps.serie }
    override val numeroRPS: Long? by lazy { nfse.infNfse.identificacaoRps.numero?.toLong() }
    override val tipoRPS: TipoRPS? by lazy {
        nfse.infNfse.identificacaoRps.tipo?.let {
            TipoRPS.findByCod(it.toInt())
        }
    }

    override val dataEmissaoRPS: Date? by lazy { DateUtils.getDate(nfse.infNfse.dataEmissaoRps) }
    override val status: StatusNFSe? = null              // verificar valor
    override val dataCancelamento: Date? = null          // verificar valor
    override val codigoServico: String? = null           // verificar valor

    override val valorServicos: Double? by lazy { nfse.infNfse.servico.valores.valorServicos?.toDouble() }
    override val discriminacao: String? by lazy { nfse.infNfse.servico.discriminacao }
    override val aliquota: Double? by lazy {nfse.infNfse.servico.valores.aliquota?.toDouble()}
    override val valorISS: Double? by lazy {nfse.infNfse.servico.valores.valorIss?.toDouble()}
    override val baseCalculoISS: Double? by lazy {nfse.infNfse.servico.valores.baseCalculo?.toDouble()}
    override val valorPIS: Double? by lazy {nfse.infNfse.servico.valores.valorPis?.toDouble()}
    override val valorCOFINS: Double? by lazy {nfse.infNfse.servico.valores.valorCofins?.toDouble()}
    override val valorCSLL: Double? by lazy {nfse.infNfse.servico.valores.valorCsll?.toDouble()}
    override val valorRetencoes: Double? by lazy {nfse.infNfse.servico.valores.outrasRetencoes?.toDouble()}
    override val valorINSS: Double? by lazy {nfse.infNfse.servico.valores.valorInss?.toDouble()}
    override val valorIR: Double? by lazy {nfse.infNfse.servico.valores.valorIr?.toDouble()}
    override val outrasInformacoes: String? by lazy { nfse.infNfse.outrasInformacoes }

    override val prestador: Ator? by lazy {
        // The // path matches an InfNfse/PrestadorServico element at any depth in the document.
        if (nfse.xpath.exists("//InfNfse/PrestadorServico")) {
            val prestadorServico = nfse.infNfse.prestadorServico
            Ator().apply {
                // When the provider address has no municipality code, the city comes from the
                // issuing body's code, and that fallback can throw from the codigoMunicipio
                // checks.
                val codMunicipio = prestadorServico.endereco.codigoMunicipio?.toInt() ?: this@NFSeInfo.codigoMunicipio
                cidade = Municipio.findByCod(codMunicipio).nome
                documento = prestadorServico.identificacaoPrestador.cnpj
                nome = prestadorServico.razaoSocial
                pais = "BRASIL"
                // Inside apply, this is the Ator receiver, the same target the taker block reaches
                // with a plain uf. It is not NFSeInfo.uf.
                this.uf = prestadorServico.endereco.uf
                bairro = prestadorServico.endereco.bairro
                cep = prestadorServico.endereco.cep
                logradouro = prestadorServico.endereco.endereco
                numero = prestadorServico.endereco.numero
                inscricaoMunicipal = prestadorServico.identificacaoPrestador.inscricaoMunicipal
                tipoAtor = AtorEnum.PRESTADOR
            }
        } else {
            null
        }
    }

    override val tomador: Ator? by lazy {
        if (nfse.xpath.exists("//InfNfse/TomadorServico")) {
            val tomadorServico = nfse.infNfse.tomadorServico
            Ator().apply {
                // Prefers the CNPJ and falls back to the CPF only when no CNPJ is present.
                documento = tomadorServico.identificacaoTomador.cpfCnpj.cnpj ?: tomadorServico.identificacaoTomador.cpfCnpj.cpf
                nome = tomadorServico.razaoSocial
                inscricaoMunicipal = tomadorServico.identificacaoTomador.inscricaoMunicipal
                tipoAtor = AtorEnum.TOMADOR
                val endereco = tomadorServico.endereco
                // Unlike the provider, the city stays unset when the taker's address has no
                // municipality code.
                endereco.codigoMunicipio?.let { codMunicipio ->
                    cidade = Municipio.findByCod(codMunicipio.toInt()).nome
                }
                pais = "BRASIL"
                uf = endereco.uf
                bairro = endereco.bairro
                cep = endereco.cep
                logradouro = endereco.endereco
                numero = endereco.numero
            }
        } else {
            null
        }
    }

    override val intermediario: Ator? by lazy {
        // This search is not limited to InfNfse, unlike the provider and taker checks, and no
        // address fields are filled.
        if (nfse.xpath.exists("//IntermediarioServico")) {
            val intermediarioServico = nfse.infNfse.intermediarioServico
            Ator().apply {
                documento = intermediarioServico.cpfCnpj.cnpj ?: intermediarioServico.cpfCnpj.cpf
                nome = intermediarioServico.razaoSocial
                inscricaoMunicipal = intermediarioServico.inscricaoMunicipal
                pais = "BRASIL"
                tipoAtor = AtorEnum.INTERMEDIARIO
            }
        } else {
            null
        }
    }

    /**
     * Order is provider, taker, intermediary, and absent parties are skipped, so the list may be
     * empty. Reading it forces all three lazy parties, including the provider's possible
     * municipality check.
     */
    override val atores: List<Ator> by lazy {
        arrayListOf<Ator>().apply {
            prestador?.let { add(it) }
            tomador?.let { add(it) }
            intermediario?.let { add(it) }
        }
    }

    override val valorLiquido: Double? = null  // verificar valor
    override val issRetido: String? = null     // verificar valor
}
