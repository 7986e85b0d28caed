/*
 * Wraps a parsed Nfse, built from an XPath or raw XML bytes, and presents it through
 * NFSeInfoInterface. Each property is lazy: on first access it reads one path of the Nfse object
 * tree, converts the text to Long, Int, Double, Date or an enum lookup, and then caches the
 * result. Some properties build on others: chaveNFSe uses prestador, numeroNFSe, codigoVerificacao
 * and codigoMunicipio, and atores uses the three actor builders. So a failure in codigoMunicipio,
 * or a country check, also surfaces through those dependent properties.
 */
package br.com.fenlenix.commons.dfe.helper.nfse.simpliss

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.AtorEnum
import br.com.fenlenix.commons.dfe.helper.nfse.NFSeInfoInterface
import br.com.fenlenix.commons.dfe.helper.nfse.TipoRPS
import br.com.fenlenix.commons.dfe.municipios.Municipio
import br.com.fenlenix.commons.dfe.nfse.StatusNFSe
import br.com.fenlenix.commons.dfe.nfse.simpliss.Nfse
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath

import java.util.Date

@Deprecated("Subustituído por br.com.fenlenix.commons.dfe.helper.nfse.NFSeInfo")
class NFSeInfo(val nfse: Nfse) : NFSeInfoInterface {

    /**
     * Constructors chain from bytes to XPath to Nfse, so every instance ends up holding one Nfse.
     */
    constructor(xp: XPath) : this(Nfse(xp))

    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    override val versao: String? by lazy {
        nfse.versao
    }

    /**
     * Concatenates the fixed prefix "nfse", the generator municipality code, the provider
     * document, the note number and the verification code. Any missing part becomes an empty
     * string. For example, 1234567, "111", 45 and "AB" give "nfse123456711145AB". Reading this
     * property forces prestador and codigoMunicipio, so it throws whenever either of them throws.
     */
    override val chaveNFSe: String by lazy {
        val doc = prestador?.documento.orEmpty()
        // Typed as Any so that either the Long or the empty string can be interpolated; a bare
        // null would print as "null".
        val num: Any = numeroNFSe ?: ""
        val cod = codigoVerificacao.orEmpty()
        "nfse$codigoMunicipio$doc$num$cod"
    }

    override val numeroNFSe: Long? by lazy {
        nfse.infNfse.numero?.toLong()
    }

    override val codigoVerificacao: String? by lazy {
        nfse.infNfse.codigoVerificacao
    }

    /**
     * Requires the generator's municipality code to be present and exactly 7 characters long;
     * otherwise it throws IllegalStateException. A 7-character code that is not numeric fails
     * later, at toInt.
     */
    override val codigoMunicipio: Int by lazy {
        val codigo = nfse.infNfse.orgaoGerador.codigoMunicipio
        checkNotNull(codigo) { "O código do município do órgão gerador não foi informado!" }
        if (codigo.length != 7) {
            error("O código do município do órgão gerador não foi informado corretamento ->> $codigo")
        }
        codigo.toInt()
    }

    override val codMunicipioServico: Int? by lazy {
        nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.codigoMunicipio?.toInt()
    }

    /**
     * Unlike codigoMunicipio, this lookup applies no null or length check to the raw code before
     * converting it.
     */
    override val municipio: Municipio? by lazy {
        nfse.infNfse.orgaoGerador.codigoMunicipio?.let { Municipio.findByCod(it.toInt()) }
    }

    override val municipioServico: Municipio? by lazy {
        codMunicipioServico?.let { Municipio.findByCod(it) }
    }

    override val uf: String? by lazy {
        nfse.infNfse.orgaoGerador.uf
    }

    override val dataEmissaoNFSe: Date? by lazy {
        DateUtils.getDate(nfse.infNfse.dataEmissao)
    }

    override val serieRPS: String? by lazy {
        nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.rps.identificacaoRps.serie
    }

    override val numeroRPS: Long? by lazy {
        nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.rps.identificacaoRps.numero?.toLong()
    }

    /**
     * The RPS type text is parsed as an Int and then mapped through TipoRPS.findByCod.
     */
    override val tipoRPS: TipoRPS? by lazy {
        nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.rps.identificacaoRps.tipo?.let { TipoRPS.findByCod(it.toInt()) }
    }

    override val dataEmissaoRPS: Date? by lazy {
        DateUtils.getDate(nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.rps.dataEmissao)
    }

    /**
     * The status is read from the RPS element inside the service declaration, not from InfNfse
     * itself.
     */
    override val status: StatusNFSe? by lazy {
        nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.rps.status?.let { StatusNFSe.findByCod(it.toInt()) }
    }

    /**
     * Not read from the document; both this and codigoServico are fixed to null.
     */
    override val dataCancelamento: Date? = null

    override val codigoServico: String? = null

    override val discriminacao: String? by lazy {
        nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.discriminacao
    }

    override val valorServicos: Double? by lazy {
        nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.valores.valorServicos?.toDouble()
    }

    override val aliquota: Double? by lazy {
        nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.valores.aliquota?.toDouble()
    }

    override val valorISS: Double? by lazy {
        nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.valores.valorIss?.toDouble()
    }

    /**
     * The base comes from InfNfse's valoresNfse, while the other tax amounts come from the
     * declaration's servico.valores.
     */
    override val baseCalculoISS: Double? by lazy {
        nfse.infNfse.valoresNfse.baseCalculo?.toDouble()
    }

    override val valorPIS: Double? by lazy {
        nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.valores.valorPis?.toDouble()
    }

    override val valorCOFINS: Double? by lazy {
        nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.valores.valorCofins?.toDouble()
    }

    override val valorCSLL: Double? by lazy {
        nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.valores.valorCsll?.toDouble()
    }

    override val valorRetencoes: Double? by lazy {
        nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.valores.outrasRetencoes?.toDouble()
    }

    override val valorINSS: Double? by lazy {
        nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.valores.valorInss?.toDouble()
    }

    override val valorIR: Double? by lazy {
        nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.valores.valorIr?.toDouble()
    }

    override val outrasInformacoes: String? by lazy {
        nfse.infNfse.outrasInformacoes
    }

    /**
     * Built only when the XPath finds //InfNfse/Prestador. The city comes from the provider
     * address's municipality code, falling back to codigoMunicipio, which can throw. The document
     * uses the CNPJ when it is present and otherwise the CPF.
     */
    override val prestador: Ator? by lazy {
        if (nfse.xpath.exists("//InfNfse/Prestador")) {
            val prest = nfse.infNfse.prestador
            val a = Ator()
            val codigoMunicipioPrestador = prest.endereco.codigoMunicipio
            val codMunicipio = codigoMunicipioPrestador?.toInt() ?: codigoMunicipio
            a.cidade = Municipio.findByCod(codMunicipio).nome
            var cnpj = prest.identificacaoPrestador.cpfCnpj.cnpj
            if (cnpj == null) {
                cnpj = prest.identificacaoPrestador.cpfCnpj.cpf
            }
            a.documento = cnpj
            a.nome = prest.razaoSocial?.trim()

            // A missing country code is accepted. Any value other than "1058" throws, and in every
            // case that does not throw, pais is set to "BRASIL".
            if (prest.endereco.codigoPais != null) {
                if (prest.endereco.codigoPais != "1058") {
                    error("O país não é Brasil!")
                }
            }
            a.pais = "BRASIL"
            a.uf = prest.endereco.uf
            a.bairro = prest.endereco.bairro
            a.cep = prest.endereco.cep
            a.logradouro = prest.endereco.endereco
            a.numero = prest.endereco.numero
            a.inscricaoMunicipal = prest.identificacaoPrestador.inscricaoMunicipal
            a.tipoAtor = AtorEnum.PRESTADOR
            a
        } else {
            null
        }
    }

    /**
     * Presence is tested with //InfDeclaracaoPrestacaoServico/Tomador. The city is set only when
     * the address carries a municipality code; unlike prestador, there is no fallback.
     */
    override val tomador: Ator? by lazy {
        if (nfse.xpath.exists("//InfDeclaracaoPrestacaoServico/Tomador")) {
            val tom = nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.tomador
            val a = Ator()
            var cnpj: String? = tom.identificacaoTomador.cpfCnpj.cnpj
            if (cnpj == null) {
                cnpj = tom.identificacaoTomador.cpfCnpj.cpf
            }
            a.documento = cnpj
            a.nome = tom.razaoSocial?.trim()
            a.inscricaoMunicipal = tom.identificacaoTomador.inscricaoMunicipal
            a.tipoAtor = AtorEnum.TOMADOR
            val endereco = tom.endereco
            endereco.codigoMunicipio?.let {
                a.cidade = Municipio.findByCod(it.toInt()).nome
            }
            // Same country rule as prestador: an absent code passes, and anything but "1058"
            // throws.
            if (endereco.codigoPais != null) {
                if (endereco.codigoPais != "1058") {
                    error("O país não é Brasil!")
                }
            }
            a.pais = "BRASIL"
            a.uf = endereco.uf
            a.bairro = endereco.bairro
            a.cep = endereco.cep
            a.logradouro = endereco.endereco
            a.numero = endereco.numero
            a
        } else {
            null
        }
    }

    /**
     * The presence test matches an Intermediario element anywhere in the document. Only the
     * document, name, municipal inscription and country are filled; no address is read.
     */
    override val intermediario: Ator? by lazy {
        if (nfse.xpath.exists("//Intermediario")) {
            val inter = nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.intermediario
            val a = Ator()
            var cnpj = inter.identificacaoIntermediario.cpfCnpj.cnpj
            if (cnpj == null) {
                cnpj = inter.identificacaoIntermediario.cpfCnpj.cpf
            }
            a.documento = cnpj
            a.nome = inter.razaoSocial?.trim()
            a.inscricaoMunicipal = inter.identificacaoIntermediario.inscricaoMunicipal
            a.pais = "BRASIL"
            a.tipoAtor = AtorEnum.INTERMEDIARIO
            a
        } else {
            null
        }
    }

    /**
     * Order is prestador, tomador, intermediario, with absent ones skipped. Evaluating this list
     * forces all three builders, so any of their exceptions propagate here.
     */
    override val atores: List<Ator> by lazy {
        listOfNotNull(prestador, tomador, intermediario)
    }

    /**
     * Net value is read from InfNfse's valoresNfse, the same block that supplies baseCalculoISS.
     */
    override val valorLiquido: Double? by lazy {
        nfse.infNfse.valoresNfse.valorLiquidoNfse?.toDouble()
    }

    /**
     * Never read from the document; it always yields null.
     */
    override val issRetido: String? by lazy {
        null
    }
}
