package br.com.fenlenix.commons.dfe.helper.nfse.abrasf

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.AtorEnum
import br.com.fenlenix.commons.dfe.helper.nfse.NFSeInfoInterface
import br.com.fenlenix.commons.dfe.helper.nfse.TipoRPS
import br.com.fenlenix.commons.dfe.municipios.Municipio
import br.com.fenlenix.commons.dfe.nfse.StatusNFSe
import br.com.fenlenix.commons.dfe.nfse.abrasf.Nfse
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath

import java.util.Date

@Deprecated("Substituído por br.com.fenlenix.commons.dfe.helper.nfse.NFSeInfo")
class NFSeInfo(val nfse: Nfse) : NFSeInfoInterface {

  /**
   * Bytes are wrapped in an XPath, which is wrapped in an Nfse, so every entry point ends in the
   * primary constructor.
   */
  constructor(byteArray: ByteArray) : this(XPath(byteArray))
  constructor(xp: XPath) : this(Nfse(xp))

  override val versao: String? by lazy {
    nfse.versao
  }

  /**
   * The key concatenates "nfse", the municipality code, the provider document, the note number and
   * the verification code, with missing parts written as empty text; e.g. 1234567,
   * "12345678000190", 42 and "AB12" give "nfse12345678901234567800019042AB12". Reading it forces
   * codigoMunicipio, so it throws when that code is invalid.
   */
  override val chaveNFSe: String by lazy {
    val doc = prestador?.documento ?: ""
    val num = numeroNFSe ?: ""
    val cod = codigoVerificacao ?: ""
    "nfse$codigoMunicipio$doc$num$cod"
  }

  override val numeroNFSe: Long? by lazy{
    nfse.infNfse.numero?.toLong()
  }

  override val codigoVerificacao by lazy{
    nfse.infNfse.codigoVerificacao
  }

  /**
   * A missing code or one whose length is not 7 throws IllegalStateException; e.g. "123456" fails
   * the length check. A 7-character value that is not numeric passes the check and then throws
   * NumberFormatException in toInt.
   */
  override val codigoMunicipio: Int by lazy {
    nfse.infNfse.orgaoGerador.codigoMunicipio?.let {
      if (it.length != 7) {
        throw IllegalStateException("O código do município do órgão gerador não foi informado corretamento ->> $it")
      }
      it.toInt()
    } ?: throw IllegalStateException("O código do município do órgão gerador não foi informado!")

  }

  override val codMunicipioServico by lazy {
    nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.codigoMunicipio?.toInt()
  }

  /**
   * Unlike codigoMunicipio, this has no length check and yields null when the code is absent.
   */
  override val municipio by lazy {
    nfse.infNfse.orgaoGerador.codigoMunicipio?.let {
      Municipio.findByCod(it.toInt())
    }
  }

  override val municipioServico by lazy {
    codMunicipioServico?.let { Municipio.findByCod(it) }
  }

  override val uf by lazy{
    nfse.infNfse.orgaoGerador.uf
  }

  override val dataEmissaoNFSe by lazy {
    DateUtils.getDate(nfse.infNfse.dataEmissao)
  }

  override val serieRPS by lazy {
    nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.rps.identificacaoRps.serie
  }

  override val numeroRPS by lazy {
    nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.rps.identificacaoRps.numero?.toLong()
  }

  override val tipoRPS by lazy {
    // The RPS type text is converted to Int and looked up; an absent tipo yields null.
    nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.rps.identificacaoRps.tipo?.toInt()?.let {
      TipoRPS.findByCod(it)
    }
  }
  override val dataEmissaoRPS by lazy {
    DateUtils.getDate(nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.rps.dataEmissao)
  }

  override val status by lazy {
    // Status comes from the RPS inside the declaration, not from the note itself; null when
    // absent.
    nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.rps.status?.toInt()?.let {
      StatusNFSe.findByCod(it)
    }
  }

  /**
   * These two are not read from the XML: they start null and change only when a caller sets them.
   */
  override var dataCancelamento : Date? = null

  override var codigoServico : String? = null


  override val discriminacao by lazy {
    nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.discriminacao
  }
  override val valorServicos by lazy {
    nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.valores.valorServicos?.toDouble()
  }

  override val aliquota by lazy {
    nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.valores.aliquota?.toDouble()
  }


  override val valorISS by lazy {
    nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.valores.valorIss?.toDouble()
  }
  /**
   * Base and net value come from valoresNfse of the note, whereas the other amounts come from the
   * declaration's servico.valores.
   */
  override val baseCalculoISS by lazy {
    nfse.infNfse.valoresNfse.baseCalculo?.toDouble()
  }
  override val valorPIS by lazy {
    nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.valores.valorPis?.toDouble()
  }
  override val valorCOFINS by lazy {
    nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.valores.valorCofins?.toDouble()
  }
  override val valorCSLL by lazy {
    nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.valores.valorCsll?.toDouble()
  }
  override val valorRetencoes by lazy {
    nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.valores.outrasRetencoes?.toDouble()
  }

  override val valorINSS by lazy {
    nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.valores.valorInss?.toDouble()
  }
  override val valorIR by lazy {
    nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.valores.valorIr?.toDouble()
  }

  override val outrasInformacoes by lazy {
    nfse.infNfse.outrasInformacoes
  }

  /**
   * Any PrestadorServico element in the document enables this branch. City falls back to the
   * generating body's codigoMunicipio when the address has none, so that fallback can throw too.
   * CNPJ is preferred over CPF. A country code other than "1058" throws, while a null country is
   * accepted and recorded as Brazil.
   */
  override val prestador by lazy {
    if (nfse.xpath.exists("//PrestadorServico")) {
      nfse.infNfse.prestadorServico.run {
        Ator().apply {
          cidade = Municipio.findByCod(endereco.codigoMunicipio?.toInt() ?: codigoMunicipio).nome
          documento = identificacaoPrestador.cpfCnpj.cnpj ?: identificacaoPrestador.cpfCnpj.cpf
          nome = razaoSocial
          if (endereco.codigoPais != null && endereco.codigoPais != "1058") {
            throw IllegalStateException("O país não é Brasil!")
          }
          pais = "BRASIL"
          uf = endereco.uf
          bairro = endereco.bairro
          cep = endereco.cep
          logradouro = endereco.endereco
          numero = endereco.numero
          inscricaoMunicipal = identificacaoPrestador.inscricaoMunicipal
          tipoAtor = AtorEnum.PRESTADOR
        }
      }
    }else{
      null
    }

  }

  override val tomador by lazy {
    // Only a Tomador directly under InfDeclaracaoPrestacaoServico counts.
    if (nfse.xpath.exists("//InfDeclaracaoPrestacaoServico/Tomador")) {
      nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.tomador.run {
        Ator().apply {
          documento = identificacaoTomador.cpfCnpj.cnpj ?: identificacaoTomador.cpfCnpj.cpf
          nome = razaoSocial
          inscricaoMunicipal = identificacaoTomador.inscricaoMunicipal
          tipoAtor = AtorEnum.TOMADOR
          // The address also has uf, bairro, cep and numero, so this@apply is needed to assign
          // them to the Ator; without it they would be assigned to the address itself. Unlike the
          // provider, cidade stays unset when the address has no municipality code.
          endereco.run {
            codigoMunicipio?.let {
              cidade = Municipio.findByCod(it.toInt()).nome
            }
            if (codigoPais != null && codigoPais != "1058") {
              throw IllegalStateException("O país não é Brasil!")
            }
            pais = "BRASIL"
            this@apply.uf = uf
            this@apply.bairro = bairro
            this@apply.cep = cep
            logradouro = endereco
            this@apply.numero = numero
          }
        }
      }
    }else{
      null
    }

  }
  /**
   * The intermediary gets identity data and a fixed country only; no address is read and no
   * country check is made.
   */
  override val intermediario by lazy {
    if (nfse.xpath.exists("//Intermediario")) {
      nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.intermediario.run {
        Ator().apply {
          documento = identificacaoIntermediario.cpfCnpj.cnpj ?: identificacaoIntermediario.cpfCnpj.cpf
          nome = razaoSocial
          inscricaoMunicipal = identificacaoIntermediario.inscricaoMunicipal
          pais = "BRASIL"
          tipoAtor = AtorEnum.INTERMEDIARIO
        }
      }
    }else{
      null
    }

  }
  /**
   * Order is provider, taker, intermediary, with absent ones skipped, so the list holds 0 to 3
   * entries. Building it forces all three, so a non-Brazilian address surfaces as an exception
   * here.
   */
  override val atores by lazy {
    mutableListOf<Ator>().apply {
      prestador?.let { add( it) }
      tomador?.let { add(it) }
      intermediario?.let { add(it) }
    }
  }

  override val valorLiquido by lazy {
    nfse.infNfse.valoresNfse.valorLiquidoNfse?.toDouble()
  }

  override val issRetido by lazy {
    nfse.infNfse.declaracaoPrestacaoServico.infDeclaracaoPrestacaoServico.servico.issRetido
  }


}
