/*
 * Wraps a parsed Nfse, built from an XPath or from raw bytes, and exposes it through
 * NFSeInfoInterface as lazy properties that turn strings into Long, Int, Double or Date on first
 * read and then cache them. Prestador, tomador and intermediario are built as Ator objects only
 * when an XPath boolean test finds the matching element anywhere in the document, and atores
 * collects whichever exist. Several properties rely on codigoMunicipio, which throws
 * IllegalStateException for a missing or non-seven-character code. Because of that, chaveNFSe,
 * municipio and atores can fail too. Some interface members are fixed to null.
 */
package br.com.fenlenix.commons.dfe.helper.nfse.ginfes

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.AtorEnum
import br.com.fenlenix.commons.dfe.helper.nfse.NFSeInfoInterface
import br.com.fenlenix.commons.dfe.helper.nfse.TipoRPS
import br.com.fenlenix.commons.dfe.municipios.Municipio
import br.com.fenlenix.commons.dfe.nfse.StatusNFSe
import br.com.fenlenix.commons.dfe.nfse.ginfes.Nfse
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath
import java.util.Date

@Deprecated(message = "Subustituído por br.com.fenlenix.commons.dfe.helper.nfse.NFSeInfo")
class NFSeInfo(val nfse: Nfse) : NFSeInfoInterface{

    constructor(xp: XPath) : this(Nfse(xp))

    /**
     * Bytes become an XPath and then an Nfse by chaining through the XPath constructor.
     */
    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    override val versao : String? = null
    /**
     * Missing parts become empty strings. For example, code 1234567 with number 12 and
     * verification AB gives "nfse1234567", then the prestador document, then "12AB". Reading it
     * also evaluates codigoMunicipio and prestador, so it can throw.
     */
    override val chaveNFSe by lazy { "nfse" + codigoMunicipio + (prestador?.documento ?: "") + (numeroNFSe ?: "") + (codigoVerificacao ?: "") }
    override val numeroNFSe by lazy { nfse.identificacaoNfse.numero?.toLong() }
    override val codigoVerificacao by lazy { nfse.identificacaoNfse.codigoVerificacao }
    override val codigoMunicipio by lazy {
        nfse.orgaoGerador.codigoMunicipio?.let {
            // Only the length is checked, so seven non-digit characters pass here and then fail in
            // toInt with NumberFormatException.
            if (it.length == 7) {
                it.toInt()
            } else {
                throw IllegalStateException("O código do município do órgão gerador não foi informado corretamento ->> $it")
            }
        } ?: throw IllegalStateException("O código do município do órgão gerador não foi informado!")
    }
    /**
     * No length check here, unlike codigoMunicipio; an absent element yields null.
     */
    override val codMunicipioServico by lazy { nfse.servico.municipioPrestacaoServico?.toInt() }
    /**
     * Evaluates codigoMunicipio first, so an absent or malformed code throws here instead of
     * yielding null.
     */
    override val municipio: Municipio? by lazy { Municipio.findByCod(codigoMunicipio) }
    override val municipioServico: Municipio? by lazy { codMunicipioServico?.let { Municipio.findByCod(it) } }
    override val uf by lazy { nfse.orgaoGerador.uf}
    override val dataEmissaoNFSe by lazy { DateUtils.getDate(nfse.dataEmissao) }
    override val serieRPS by lazy { nfse.identificacaoRps.serie }
    override val numeroRPS by lazy { nfse.identificacaoRps.numero?.toLong() }
    /**
     * The type text is parsed to Int and then mapped by TipoRPS.findByCod; non-numeric text throws
     * NumberFormatException.
     */
    override val tipoRPS: TipoRPS? by lazy { nfse.identificacaoRps.tipo?.toInt()?.let { TipoRPS.findByCod(it) } }
    override val dataEmissaoRPS by lazy { DateUtils.getDate(nfse.dataEmissaoRps) }
    override val status: StatusNFSe? = null
    override val dataCancelamento: Date? = null
    override val codigoServico: String? = null
    override val valorServicos by lazy { nfse.servico.valores.valorServicos?.toDouble() }
    override val discriminacao by lazy { nfse.servico.discriminacao }
    override val aliquota by lazy { nfse.servico.valores.aliquota?.toDouble() }
    override val valorISS by lazy { nfse.servico.valores.valorIss?.toDouble() }
    override val baseCalculoISS by lazy { nfse.servico.valores.baseCalculo?.toDouble() }
    override val valorPIS by lazy { nfse.servico.valores.valorPis?.toDouble() }
    override val valorCOFINS by lazy { nfse.servico.valores.valorCofins?.toDouble() }
    override val valorCSLL by lazy { nfse.servico.valores.valorCsll?.toDouble() }
    override val valorRetencoes by lazy { nfse.servico.valores.outrasRetencoes?.toDouble() }
    override val valorINSS by lazy {nfse.servico.valores.valorInss?.toDouble()}
    override val valorIR by lazy {nfse.servico.valores.valorIr?.toDouble()}
    override val outrasInformacoes by lazy { nfse.outrasInformacoes }
    override val prestador: Ator? by lazy {
        // The XPath boolean() result comes back as the text "true" or "false". The !! throws if
        // getValue returns null.
        if(nfse.xpath.getValue("boolean(//PrestadorServico)")!!.toBoolean()){
            nfse.prestadorServico.let {
                val ator = Ator()
                // Falls back to the generating body's municipality code when the address has no
                // city, so a missing code in both places throws.
                ator.cidade = Municipio.findByCod(it.endereco.cidade?.toInt() ?: codigoMunicipio).nome
                ator.documento = it.identificacaoPrestador.cnpj
                // Uses the trade name when the corporate name is absent.
                ator.nome = it.razaoSocial ?: it.nomeFantasia
                ator.pais = "BRASIL"
                ator.uf = it.endereco.estado
                ator.bairro = it.endereco.bairro
                ator.cep = it.endereco.cep
                ator.logradouro = it.endereco.endereco
                ator.numero = it.endereco.numero
                ator.inscricaoMunicipal = it.identificacaoPrestador.inscricaoMunicipal
                ator.tipoAtor = AtorEnum.PRESTADOR
                ator
            }
        }else {
            null
        }
    }

    // documento recebe o CNPJ do tomador ou, na falta dele, o CPF
    override val tomador: Ator? by lazy {
        if (nfse.xpath.getValue("boolean(//TomadorServico)")!!.toBoolean()) {
            nfse.tomadorServico.let {
                val ator = Ator()
                // Unlike prestador there is no fallback, so a missing city leaves cidade null.
                ator.cidade = it.endereco.cidade?.let{ c -> Municipio.findByCod(c.toInt()).nome}
                ator.documento = it.identificacaoTomador.cpfCnpj.cnpj ?: it.identificacaoTomador.cpfCnpj.cpf
                ator.nome = it.razaoSocial
                ator.pais = "BRASIL"
                ator.uf = it.endereco.estado
                ator.bairro = it.endereco.bairro
                ator.cep = it.endereco.cep
                ator.logradouro = it.endereco.endereco
                ator.numero = it.endereco.numero
                ator.inscricaoMunicipal = it.identificacaoTomador.inscricaoMunicipal
                ator.tipoAtor = AtorEnum.TOMADOR
                ator
            }
        } else {
            null
        }
    }
    override val intermediario: Ator? by lazy {
        if(nfse.xpath.getValue("boolean(//IntermediarioServico)")!!.toBoolean()) {
            nfse.intermediarioServico.let {
                val ator = Ator()
                // Only CNPJ, name and municipal registration are read; every address field is set
                // to null.
                ator.cidade = null
                ator.documento = it.cnpj
                ator.nome = it.razaoSocial
                ator.pais = "BRASIL"
                ator.uf = null
                ator.bairro = null
                ator.cep = null
                ator.logradouro = null
                ator.numero = null
                ator.inscricaoMunicipal = it.inscricaoMunicipal
                ator.tipoAtor = AtorEnum.INTERMEDIARIO
                ator
            }
        }else {
            null
        }
    }
    override val atores: List<Ator> by lazy {
        // Order is prestador, tomador, intermediario, and absent parties are skipped, so the list
        // is empty when none exist. Building it evaluates all three lazies, so a failure inside
        // prestador propagates here.
        mutableListOf<Ator>().also { lista ->
            prestador?.let { lista.add(it) }
            tomador?.let { lista.add(it) }
            intermediario?.let { lista.add(it) }
        }
    }
    override val valorLiquido by lazy { nfse.servico.valores.valorLiquidoNfse?.toDouble() }
    override val issRetido by lazy { nfse.servico.valores.issRetido }
}
