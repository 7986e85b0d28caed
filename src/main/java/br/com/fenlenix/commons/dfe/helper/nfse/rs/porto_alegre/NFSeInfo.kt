/*
 * Exposes one parsed Porto Alegre NFS-e through NFSeInfoInterface by reading each field from
 * nfse.infNfse. The secondary constructors chain raw bytes into an XPath and then into an Nfse.
 * Each property is computed on first access and cached. Several values build on others: chaveNFSe
 * uses prestador, codigoMunicipio, numeroNFSe and codigoVerificacao, and municipio and uf come
 * from codigoMunicipio. The list of parties combines prestador, tomador and intermediario.
 */
package br.com.fenlenix.commons.dfe.helper.nfse.rs.porto_alegre

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.AtorEnum
import br.com.fenlenix.commons.dfe.helper.nfse.NFSeInfoInterface
import br.com.fenlenix.commons.dfe.helper.nfse.TipoRPS
import br.com.fenlenix.commons.dfe.municipios.Municipio
import br.com.fenlenix.commons.dfe.nfse.StatusNFSe
import br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre.Nfse
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath

import java.util.Date

/**
 * Every property declared with by lazy uses Kotlin's default synchronized mode, so each value is
 * computed at most once per instance, even when several threads read it.
 */
@Suppress("unused", "unused", "unused", "MemberVisibilityCanBePrivate", "SpellCheckingInspection", "DEPRECATION")
@Deprecated("Subustituído por br.com.fenlenix.commons.dfe.helper.nfse.NFSeInfo")
class NFSeInfo(val nfse: Nfse) : NFSeInfoInterface {

    /** Construtor auxiliar para acesso via XPath */
    constructor(xp: XPath) : this(Nfse(xp))

    /** Construtor auxiliar para acesso via array de bytes */
    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    /** @inheritDoc */
    override val versao: String? by lazy { nfse.versao }

    /** @inheritDoc */
    override val chaveNFSe: String by lazy {
        // The key is the plain concatenation of its parts with no separators. For example,
        // codigoMunicipio 100, document "999", number 7 and verification "AB" give
        // "nfse1009997AB". The !! operators throw when there is no PrestadorServico element or it
        // has no CNPJ.
        val doc = prestador!!.documento!!
        "nfse$codigoMunicipio$doc$numeroNFSe$codigoVerificacao"
    }

    /** @inheritDoc */
    override val numeroNFSe: Long by lazy { nfse.infNfse.numero!!.toLong() }

    /** @inheritDoc */
    override val codigoVerificacao: String by lazy { nfse.infNfse.codigoVerificacao!! }

    /** @inheritDoc */
    override val codigoMunicipio: Int by lazy {
        (nfse.infNfse.orgaoGerador.codigoMunicipio ?: nfse.infNfse.prestadorServico.endereco.codigoMunicipio)?.toInt() ?:
            error("O código do município da origem da nfse não foi encontrado!")
    }

    /** @inheritDoc */
    override val codMunicipioServico: Int? by lazy { nfse.infNfse.servico.codigoMunicipio?.toInt() }

    /** @inheritDoc */
    override val municipio: Municipio? by lazy { Municipio.findByCod(codigoMunicipio) }

    /** @inheritDoc */
    override val municipioServico: Municipio? by lazy { codMunicipioServico?.let { Municipio.findByCod(it) } }

    /** @inheritDoc */
    override val uf: String by lazy { municipio?.javaClass?.simpleName.toString() }

    /** @inheritDoc */
    override val dataEmissaoNFSe: Date? by lazy { DateUtils.getDate(nfse.infNfse.dataEmissao) }

    /** @inheritDoc */
    override val serieRPS: String? by lazy { nfse.infNfse.identificacaoRps.serie }

    /** @inheritDoc */
    override val numeroRPS: Long? by lazy { nfse.infNfse.identificacaoRps.numero?.toLong() }

    /** @inheritDoc */
    override val tipoRPS: TipoRPS? by lazy { nfse.infNfse.identificacaoRps.tipo?.let { TipoRPS.findByCod(it.toInt()) } }

    /** @inheritDoc */
    override val dataEmissaoRPS: Date? by lazy { DateUtils.getDate(nfse.infNfse.dataEmissaoRps) }

    /** @inheritDoc */
    override var status: StatusNFSe? = null
        /**
         * The setter is private and nothing in this class assigns it, so callers always read null
         * here.
         */
        private set

    /** @inheritDoc */
    override var dataCancelamento: Date? = null
        /**
         * Like status, this has a private setter and is never assigned in this class, so it stays
         * null.
         */
        private set

    /** @inheritDoc */
    override val codigoServico: String? by lazy { nfse.infNfse.servico.codigoTributacaoMunicipio }

    /** @inheritDoc */
    override val valorServicos: Double? by lazy { nfse.infNfse.servico.valores.valorServicos?.toDouble() }

    /** @inheritDoc */
    override val discriminacao: String? by lazy { nfse.infNfse.servico.discriminacao }

    /** @inheritDoc */
    override val aliquota: Double? by lazy { nfse.infNfse.servico.valores.aliquota?.toDouble() }

    /** @inheritDoc */
    override val valorISS: Double? by lazy { nfse.infNfse.servico.valores.valorIss?.toDouble() }

    /** @inheritDoc */
    override val baseCalculoISS: Double? by lazy { nfse.infNfse.servico.valores.baseCalculo?.toDouble() }

    /** @inheritDoc */
    override val valorPIS: Double? by lazy { nfse.infNfse.servico.valores.valorPis?.toDouble() }

    /** @inheritDoc */
    override val valorCOFINS: Double? by lazy { nfse.infNfse.servico.valores.valorCofins?.toDouble() }

    /** @inheritDoc */
    override val valorCSLL: Double? by lazy { nfse.infNfse.servico.valores.valorCsll?.toDouble() }

    /** @inheritDoc */
    override val valorRetencoes: Double? by lazy { nfse.infNfse.servico.valores.outrasRetencoes?.toDouble() }

    /** @inheritDoc */
    override val valorINSS: Double? by lazy { nfse.infNfse.servico.valores.valorInss?.toDouble() }

    /** @inheritDoc */
    override val valorIR: Double? by lazy { nfse.infNfse.servico.valores.valorIr?.toDouble() }

    /** @inheritDoc */
    override val outrasInformacoes: String? by lazy { nfse.infNfse.outrasInformacoes }

    /** @inheritDoc */
    override val prestador: Ator? by lazy {
        // The XPath "//" search matches a PrestadorServico element anywhere in the document. When
        // none exists, the property is null and the nested prestadorServico objects are never
        // read.
        if (nfse.xpath.exists("//PrestadorServico")) {
            val a = Ator()
            val p = nfse.infNfse.prestadorServico

            // This uses a plain let, not ?.let, so a missing address code falls back to the note's
            // codigoMunicipio. That value can itself raise an error when neither OrgaoGerador nor
            // the address carries a code.
            a.cidade = p.endereco.codigoMunicipio?.toInt().let {
                Municipio.findByCod(it ?: codigoMunicipio).nome
            }

            a.documento = p.identificacaoPrestador.cnpj
            // The legal name is preferred, and the trade name is used only when the legal name is
            // null.
            a.nome = p.razaoSocial ?: p.nomeFantasia
            // The country is fixed because this parser only handles notes from a Brazilian
            // municipality.
            a.pais = "BRASIL"
            a.uf = p.endereco.uf
            a.bairro = p.endereco.bairro
            a.cep = p.endereco.cep
            a.logradouro = p.endereco.endereco
            a.numero = p.endereco.numero
            a.inscricaoMunicipal = p.identificacaoPrestador.inscricaoMunicipal
            a.tipoAtor = AtorEnum.PRESTADOR
            a
        } else null
    }

    /** @inheritDoc */
    override val tomador: Ator? by lazy {
        if (nfse.xpath.exists("//TomadorServico")) {
            val a = Ator()
            val t = nfse.infNfse.tomadorServico

            // Unlike prestador, there is no fallback here. When the tomador address has no
            // municipality code, cidade stays unset.
            t.endereco.codigoMunicipio?.toInt()?.let {
                val mun = Municipio.findByCod(it)
                a.cidade = mun.nome
            }

            // A CNPJ takes precedence, and the CPF is used only when the CNPJ is null.
            a.documento = t.identificacaoTomador.cpfCnpj.cnpj ?:
                t.identificacaoTomador.cpfCnpj.cpf
            a.nome = t.razaoSocial
            a.inscricaoMunicipal = t.identificacaoTomador.inscricaoMunicipal
            a.pais = "BRASIL"
            a.uf = t.endereco.uf
            a.bairro = t.endereco.bairro
            a.cep = t.endereco.cep
            a.logradouro = t.endereco.endereco
            a.numero = t.endereco.numero
            a.tipoAtor = AtorEnum.TOMADOR
            a
        } else null
    }

    /** @inheritDoc */
    override val intermediario: Ator? by lazy {
        // Only the document, municipal registration, country and role are filled for the
        // intermediary. Name and address fields stay at the Ator defaults.
        if (nfse.xpath.exists("//IntermediarioServico")) {
            val a = Ator()
            val i = nfse.infNfse.intermediarioServico

            a.documento = i.cpfCnpj.cnpj ?: i.cpfCnpj.cpf
            a.inscricaoMunicipal = i.inscricaoMunicipal
            a.pais = "BRASIL"
            a.tipoAtor = AtorEnum.INTERMEDIARIO
            a
        } else null
    }

    /** @inheritDoc */
    override val atores: List<Ator> by lazy {
        // Parties are added in a fixed order: prestador, then tomador, then intermediario, with
        // absent ones skipped. A note with none of the three elements yields an empty list.
        // Reading this property forces prestador, so it can raise the same municipality error.
        val mut: MutableList<Ator> = mutableListOf()

        prestador?.let { mut.add(it) }
        tomador?.let { mut.add(it) }
        intermediario?.let { mut.add(it) }

        mut
    }

    /**
     * This is read from valorLiquidoNfse, and the parsed value is not checked against the other
     * amounts.
     */
    override val valorLiquido: Double? by lazy { nfse.infNfse.servico.valores.valorLiquidoNfse?.toDouble() }

    /**
     * This is kept as the raw XML text rather than mapped to a boolean or enum.
     */
    override val issRetido: String? by lazy { nfse.infNfse.servico.valores.issRetido }
}
