package br.com.fenlenix.commons.dfe.helper.nfse.pr.curitiba

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.AtorEnum
import br.com.fenlenix.commons.dfe.helper.nfse.NFSeInfoInterface
import br.com.fenlenix.commons.dfe.helper.nfse.TipoRPS
import br.com.fenlenix.commons.dfe.municipios.Municipio
import br.com.fenlenix.commons.dfe.nfse.StatusNFSe
import br.com.fenlenix.commons.dfe.nfse.pr.curitiba.Nfse
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath

import java.util.Date

@Deprecated("Subustituído por br.com.fenlenix.commons.dfe.helper.nfse.NFSeInfo")
class NFSeInfo(val nfse: Nfse) : NFSeInfoInterface {


    /**
     * Each constructor wraps its input one level further, so a byte array goes through XPath
     * parsing and then into `Nfse`.
     */
    constructor(xp: XPath) : this(Nfse(xp))
    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    override var versao: String? = null
        private set

    /**
     * Missing parts become empty strings and are simply left out of the key. For example,
     * municipality 123, document 456, number 7 and code X give "nfse1234567X". Reading this key
     * also reads `codigoMunicipio`, so it throws when no municipality code can be found.
     */
    override val chaveNFSe: String by lazy {
        val doc = this.prestador?.documento ?: ""
        val num = this.numeroNFSe ?: ""
        val cod = this.codigoVerificacao ?: ""
        "nfse${this.codigoMunicipio}$doc$num$cod"
    }

    override val numeroNFSe: Long? by lazy { this.nfse.infNfse.numero?.toLong() }

    override val codigoVerificacao: String? by lazy { this.nfse.infNfse.codigoVerificacao }

    /**
     * Uses the issuing body's municipality code first and the provider address code second. If
     * both are null, `error` throws `IllegalStateException` on first access.
     */
    override val codigoMunicipio: Int by lazy {
        (this.nfse.infNfse.orgaoGerador.codigoMunicipio
                ?: this.nfse.infNfse.prestadorServico.endereco.codigoMunicipio)?.toInt()
                ?: error("O código do município da origem da nfse não foi encontrado!")
    }

    override val codMunicipioServico: Int? by lazy {
        this.nfse.infNfse.servico.codigoMunicipio?.toInt()
    }

    override val municipio: Municipio? by lazy { Municipio.findByCod(this.codigoMunicipio) }

    override val municipioServico: Municipio? by lazy {
        this.codMunicipioServico?.let { Municipio.findByCod(it) }
    }

    /**
     * The state comes from the simple class name of the resolved `Municipio`. When `municipio` is
     * null, the nullable `toString` yields the text "null".
     */
    override val uf: String by lazy { this.municipio?.javaClass?.simpleName.toString() }

    override val dataEmissaoNFSe: Date? by lazy {
        DateUtils.getDate(this.nfse.infNfse.dataEmissao)
    }

    override val serieRPS: String? by lazy { this.nfse.infNfse.identificacaoRps.serie }

    override val numeroRPS: Long? by lazy { this.nfse.infNfse.identificacaoRps.numero?.toLong() }

    /**
     * The type code is parsed as an Int before lookup, so a non-numeric value throws. When the
     * element is absent, the result is null.
     */
    override val tipoRPS: TipoRPS? by lazy {
        this.nfse.infNfse.identificacaoRps.tipo?.let {
            TipoRPS.findByCod(it.toInt())
        }
    }

    override val dataEmissaoRPS: Date? by lazy { DateUtils.getDate(this.nfse.infNfse.dataEmissaoRps) }

    override var status: StatusNFSe? = null
        private set

    override var dataCancelamento: Date? = null
        private set

    override val codigoServico: String? by lazy { this.nfse.infNfse.servico.codigoTributacaoMunicipio }

    override val valorServicos: Double? by lazy { this.nfse.infNfse.servico.valores.valorServicos?.toDouble() }

    override val discriminacao: String? by lazy { this.nfse.infNfse.servico.discriminacao }

    override val aliquota: Double? by lazy { this.nfse.infNfse.servico.valores.aliquota?.toDouble() }

    override val valorISS: Double? by lazy { this.nfse.infNfse.servico.valores.valorIss?.toDouble() }

    override val baseCalculoISS: Double? by lazy { this.nfse.infNfse.servico.valores.baseCalculo?.toDouble() }

    override val valorPIS: Double? by lazy { this.nfse.infNfse.servico.valores.valorPis?.toDouble() }

    override val valorCOFINS: Double? by lazy { this.nfse.infNfse.servico.valores.valorCofins?.toDouble() }

    override val valorCSLL: Double? by lazy { this.nfse.infNfse.servico.valores.valorCsll?.toDouble() }

    override val valorRetencoes: Double? by lazy { this.nfse.infNfse.servico.valores.outrasRetencoes?.toDouble() }

    override val valorINSS: Double? by lazy { this.nfse.infNfse.servico.valores.valorInss?.toDouble() }

    override val valorIR: Double? by lazy { this.nfse.infNfse.servico.valores.valorIr?.toDouble() }

    override val outrasInformacoes: String? by lazy { this.nfse.infNfse.outrasInformacoes }

    override val prestador: Ator? by lazy {
        // Returns null when no `PrestadorServico` element exists anywhere in the XML. Otherwise it
        // builds the actor from the mapped provider data.
        if (this.nfse.xpath.exists("//PrestadorServico")) {
            Ator().apply {
                val p = this@NFSeInfo.nfse.infNfse.prestadorServico
                // Falls back to the note's origin municipality when the provider address has no
                // code. That fallback throws if that code is also missing.
                val codMunicipio = p.endereco.codigoMunicipio?.toInt() ?: this@NFSeInfo.codigoMunicipio
                this.cidade = Municipio.findByCod(codMunicipio).nome
                this.documento = p.identificacaoPrestador.cnpj
                // Uses the corporate name when present and otherwise the trade name.
                this.nome = p.razaoSocial ?: p.nomeFantasia
                this.pais = "BRASIL"
                this.uf = p.endereco.uf
                this.bairro = p.endereco.bairro
                this.cep = p.endereco.cep
                this.logradouro = p.endereco.endereco
                this.numero = p.endereco.numero
                this.inscricaoMunicipal = p.identificacaoPrestador.inscricaoMunicipal
                this.tipoAtor = AtorEnum.PRESTADOR
            }
        } else null
    }

    override val tomador: Ator? by lazy {
        if (this.nfse.xpath.exists("//TomadorServico")) {
            Ator().apply {
                val t = this@NFSeInfo.nfse.infNfse.tomadorServico
                // The city is set only when the taker address has a code. Unlike the provider,
                // there is no fallback to the origin municipality.
                t.endereco.codigoMunicipio?.let {
                    this.cidade = Municipio.findByCod(it.toInt()).nome
                }
                // CNPJ takes precedence, and CPF is used only when CNPJ is null.
                this.documento = t.identificacaoTomador.cpfCnpj.cnpj
                        ?: t.identificacaoTomador.cpfCnpj.cpf
                this.nome = t.razaoSocial
                this.inscricaoMunicipal = t.identificacaoTomador.inscricaoMunicipal
                this.pais = "BRASIL"
                this.uf = t.endereco.uf
                this.bairro = t.endereco.bairro
                this.cep = t.endereco.cep
                this.logradouro = t.endereco.endereco
                this.numero = t.endereco.numero
                this.tipoAtor = AtorEnum.TOMADOR
            }
        } else null
    }

    override val intermediario: Ator? by lazy {
        // The intermediary gets only identity fields and a country, with no address data.
        if (this.nfse.xpath.exists("//IntermediarioServico")) {
            Ator().apply {
                val i = this@NFSeInfo.nfse.infNfse.intermediarioServico
                this.documento = i.cpfCnpj.cnpj ?: i.cpfCnpj.cpf
                this.nome = i.razaoSocial
                this.inscricaoMunicipal = i.inscricaoMunicipal
                this.pais = "BRASIL"
                this.tipoAtor = AtorEnum.INTERMEDIARIO
            }
        } else null
    }

    /**
     * Order is provider, taker, intermediary, and absent actors are skipped, so the list holds
     * zero to three entries. Building it evaluates all three actor properties.
     */
    override val atores: List<Ator> by lazy {
        mutableListOf<Ator>().apply {
            this@NFSeInfo.prestador?.let { this.add(it) }
            this@NFSeInfo.tomador?.let { this.add(it) }
            this@NFSeInfo.intermediario?.let { this.add(it) }
        }
    }

    override val valorLiquido: Double? by lazy { this.nfse.infNfse.servico.valores.valorLiquidoNfse?.toDouble() }

    /**
     * Kept as the raw text from the document, without conversion.
     */
    override val issRetido: String? by lazy { this.nfse.infNfse.servico.valores.issRetido }
}
