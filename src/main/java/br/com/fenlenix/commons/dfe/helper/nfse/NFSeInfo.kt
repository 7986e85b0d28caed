/*
 * Exposes the fields of a parsed NFS-e as lazily computed, cached properties. On the first read,
 * each getter walks the nullable Nfse tree and turns the text it finds into numbers, dates, enum
 * lookups or Ator objects, then stores the result in its backing field. A value assigned before
 * the first read is kept in place of the document's value. A null result is not cached, so it is
 * recomputed on every read. Several getters read others: atores, chaveNFSe, uf and municipio
 * depend on prestador, numeroNFSe and codigoMunicipio.
 */
package br.com.fenlenix.commons.dfe.helper.nfse

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.AtorEnum
import br.com.fenlenix.commons.dfe.model.nfse.Nfse
import br.com.fenlenix.commons.dfe.municipios.Municipio
import br.com.fenlenix.commons.dfe.nfse.StatusNFSe
import br.com.fenlenix.commons.xml.utils.DateUtils
import java.util.Date

/**
 * nfse may be null, and then most getters return null; codigoMunicipio and numeroNFSe throw
 * IllegalStateException instead, and so do the getters that read them, such as municipio and
 * chaveNFSe.
 */
class NFSeInfo(val nfse: Nfse? = null) {

    /**
     * Builds the entity from raw XML bytes through NFSeAbrasfTransformer.toAbrasfEntity, so every
     * property comes from that parsed tree.
     */
    constructor(xml: ByteArray) : this(NFSeAbrasfTransformer.toAbrasfEntity(xml))

    var prestador: Ator? = null
        get() {
            if (field === null) {
                nfse?.infNfse?.prestadorServico?.also {
                    field = Ator().apply {
                        // The provider's own address code is tried first; if it is absent, the
                        // codigoMunicipio getter is used, which throws when neither the issuing
                        // body nor the address has a code.
                        cidade = (it.endereco?.codigoMunicipio?.toInt()
                            ?: codigoMunicipio)?.let { cod -> Municipio.findByCod(cod).nome }
                        // A CNPJ is preferred, and a CPF is used only when no CNPJ is present.
                        documento = it.identificacaoPrestador?.cpfCnpj?.cnpj ?: it.identificacaoPrestador?.cpfCnpj?.cpf
                        nome = it.razaoSocial
                        // A country code other than "1058" throws before field is assigned, so
                        // every later read throws again; an absent code is accepted and treated as
                        // Brazil.
                        if (it.endereco?.codigoPais != null && it.endereco?.codigoPais != "1058") {
                            throw IllegalStateException("O país não é Brasil!")
                        }
                        pais = "BRASIL"
                        uf = it.endereco?.uf
                        bairro = it.endereco?.bairro
                        cep = it.endereco?.cep
                        logradouro = it.endereco?.endereco
                        numero = it.endereco?.numero
                        inscricaoMunicipal = it.identificacaoPrestador?.inscricaoMunicipal
                        tipoAtor = AtorEnum.PRESTADOR
                    }
                }
            }

            return field
        }

    /**
     * Built from the tomador block inside the service declaration; null when that block is
     * missing.
     */
    var tomador: Ator? = null
        get() {
            if (field === null) {
                nfse?.infNfse?.declaracaoPrestacaoServico?.infDeclaracaoPrestacaoServico?.tomador?.also {
                    field = Ator().apply {
                        documento = it.identificacaoTomador?.cpfCnpj?.cnpj ?: it.identificacaoTomador?.cpfCnpj?.cpf
                        nome = it.razaoSocial
                        inscricaoMunicipal = it.identificacaoTomador?.inscricaoMunicipal
                        tipoAtor = AtorEnum.TOMADOR

                        // Unlike prestador, cidade is set only from the tomador's own address
                        // code, with no fallback to the issuing municipality.
                        it.endereco?.codigoMunicipio?.also { id ->
                            cidade = Municipio.findByCod(id.toInt()).nome
                        }

                        // Same country rule as prestador: a non-"1058" code throws and leaves the
                        // cached value null.
                        if (it.endereco?.codigoPais != null && it.endereco?.codigoPais != "1058") {
                            throw IllegalStateException("O país não é Brasil!")
                        }

                        pais = "BRASIL"
                        uf = it.endereco?.uf
                        bairro = it.endereco?.bairro
                        cep = it.endereco?.cep
                        logradouro = it.endereco?.endereco
                        numero = it.endereco?.numero
                    }
                }
            }

            return field
        }

    /**
     * Collects the parties in the order prestador, tomador, intermediario and skips the absent
     * ones. The list is cached even when empty, so assigning a party later does not change the
     * list once it has been read.
     */
    var atores: List<Ator>? = null
        get() {
            if (field === null) {
                mutableListOf<Ator>().also {
                    prestador?.also { p -> it.add(p) }
                    tomador?.also { t -> it.add(t) }
                    intermediario?.also { i -> it.add(i) }
                }.also {
                    field = it
                }
            }

            return field
        }

    /**
     * Only the document, name and municipal registration are read, with no address and no country
     * check, and pais is always "BRASIL".
     */
    var intermediario: Ator? = null
        get() {
            if (field === null) {
                nfse?.infNfse?.declaracaoPrestacaoServico?.infDeclaracaoPrestacaoServico?.intermediario?.also {
                    field = Ator().apply {
                        documento =
                            it.identificacaoIntermediario?.cpfCnpj?.cnpj ?: it.identificacaoIntermediario?.cpfCnpj?.cpf
                        nome = it.razaoSocial
                        inscricaoMunicipal = it.identificacaoIntermediario?.inscricaoMunicipal
                        pais = "BRASIL"
                        tipoAtor = AtorEnum.INTERMEDIARIO
                    }
                }

            }

            return field
        }

    /**
     * codigoMunicipio either returns a code or throws, so this getter fails with
     * IllegalStateException when the document has no municipality code.
     */
    var municipio: Municipio? = null
        get() {
            if (field === null) {
                field = Municipio.findByCod(codigoMunicipio!!)
            }

            return field
        }

    /**
     * The municipality where the service was performed, taken from the service section; null when
     * the service has no code.
     */
    var municipioServico: Municipio? = null
        get() {
            if (field === null) {
                codMunicipioServico?.also {
                    field = Municipio.findByCod(it)
                }
            }

            return field
        }

    var uf: String? = null
        get() {
            if (field === null) {
                // The issuing body's uf is preferred; otherwise the result is the simple class
                // name of the resolved Municipio, which forces codigoMunicipio to resolve.
                field = nfse?.infNfse?.orgaoGerador?.uf ?: municipio!!.javaClass.simpleName
            }

            return field
        }

    var codigoMunicipio: Int? = null
        get() {
            if (field === null) {
                // The issuing body's code is tried first, then the provider's address code. toInt
                // throws NumberFormatException on non-numeric text.
                field = (nfse?.infNfse?.orgaoGerador?.codigoMunicipio ?: nfse?.infNfse?.prestadorServico?.endereco?.codigoMunicipio
                ?: error("O código do município não foi encontrado na nfse.")).toInt()
            }

            return field
        }

    var codMunicipioServico: Int? = null
        get() {
            if (field === null) {
                // Null when the service section has no municipality code, and then
                // municipioServico is null too.
                field =
                    nfse?.infNfse?.declaracaoPrestacaoServico?.infDeclaracaoPrestacaoServico?.servico?.codigoMunicipio?.toInt()
            }

            return field
        }

    var codigoVerificacao: String? = null
        get() {
            if (field === null) {
                field = nfse?.infNfse?.codigoVerificacao
            }

            return field
        }

    var numeroNFSe: Long? = null
        get() {
            if (field === null) {
                // A missing number is an error, so chaveNFSe never gets an empty number segment.
                field = nfse?.infNfse?.numero?.toLong() ?: error("O número da nfse não foi encontrado.")
            }

            return field
        }

    var chaveNFSe: String? = null
        get() {
            if (field === null) {
                // Missing document or verification code become empty strings. Example:
                // codigoMunicipio 1234567, doc "11222333000181", number 42 and code "AB CD" give
                // "nfse12345671122233300018142AB-CD", because spaces turn into hyphens.
                val doc = prestador?.documento ?: ""
                val num = numeroNFSe ?: ""
                val cod = codigoVerificacao ?: ""
                "nfse$codigoMunicipio$doc$num$cod".replace(
                    " ",
                    "-"
                ).also {
                    field = it
                }
            }

            return field
        }

    var versao: String? = null
        get() {
            if (field === null) {
                field = nfse?.versao
            }

            return field
        }

    var dataEmissaoNFSe: Date? = null
        get() {
            if (field === null) {
                // The emission date of the NFS-e itself, which is distinct from dataEmissaoRPS
                // below.
                field = DateUtils.getDate(nfse?.infNfse?.dataEmissao)
            }

            return field
        }

    var serieRPS: String? = null
        get() {
            if (field === null) {
                // RPS fields come from declaracaoPrestacaoServico and are null when the rps or
                // identificacaoRps block is absent.
                field =
                    nfse?.infNfse?.declaracaoPrestacaoServico?.infDeclaracaoPrestacaoServico?.rps?.identificacaoRps?.serie
            }

            return field
        }

    var numeroRPS: Long? = null
        get() {
            if (field === null) {
                field =
                    nfse?.infNfse?.declaracaoPrestacaoServico?.infDeclaracaoPrestacaoServico?.rps?.identificacaoRps?.numero?.toLong()
            }

            return field
        }

    var tipoRPS: TipoRPS? = null
        get() {
            if (field === null) {
                // The text code is converted to Int and mapped through TipoRPS.findByCod;
                // non-numeric text throws NumberFormatException.
                field = nfse?.infNfse?.declaracaoPrestacaoServico?.infDeclaracaoPrestacaoServico?.rps?.identificacaoRps?.tipo?.toInt()?.let {
                    TipoRPS.findByCod(
                        it
                    )
                }
            }

            return field
        }

    var dataEmissaoRPS: Date? = null
        get() {
            if (field === null) {
                // The RPS emission date, parsed by DateUtils.getDate from the rps block.
                field =
                    DateUtils.getDate(nfse?.infNfse?.declaracaoPrestacaoServico?.infDeclaracaoPrestacaoServico?.rps?.dataEmissao)
            }

            return field
        }

    var status: StatusNFSe? = null
        get() {
            if (field === null) {
                // Status is read from the RPS block, not from infNfse, and is mapped through
                // StatusNFSe.findByCod.
                field = nfse?.infNfse?.declaracaoPrestacaoServico?.infDeclaracaoPrestacaoServico?.rps?.status?.toInt()?.let {
                    StatusNFSe.findByCod(
                        it
                    )
                }
            }

            return field
        }

    var codigoServico: String? = null
        get() {
            if (field === null) {
                // The service list item is returned as raw text, with no lookup.
                field =
                    nfse?.infNfse?.declaracaoPrestacaoServico?.infDeclaracaoPrestacaoServico?.servico?.itemListaServico
            }

            return field
        }

    var discriminacao: String? = null
        get() {
            if (field === null) {
                field =
                    nfse?.infNfse?.declaracaoPrestacaoServico?.infDeclaracaoPrestacaoServico?.servico?.discriminacao
            }

            return field
        }

    var valorServicos: Double? = null
        get() {
            if (field === null) {
                // Service amounts come from servico.valores and are converted to Double; text that
                // cannot be parsed throws NumberFormatException.
                field =
                    nfse?.infNfse?.declaracaoPrestacaoServico?.infDeclaracaoPrestacaoServico?.servico?.valores?.valorServicos?.toDouble()
            }

            return field
        }

    var aliquota: Double? = null
        get() {
            if (field === null) {
                field =
                    nfse?.infNfse?.declaracaoPrestacaoServico?.infDeclaracaoPrestacaoServico?.servico?.valores?.aliquota?.toDouble()
            }

            return field
        }

    /**
     * Kept as the raw text of the document, not turned into a Boolean.
     */
    var issRetido: String? = null
        get() {
            if (field === null) {
                field =
                    nfse?.infNfse?.declaracaoPrestacaoServico?.infDeclaracaoPrestacaoServico?.servico?.issRetido
            }

            return field
        }

    /**
     * valorISS comes from the declared service values, while the base below comes from the NFS-e
     * totals.
     */
    var valorISS: Double? = null
        get() {
            if (field === null) {
                field =
                    nfse?.infNfse?.declaracaoPrestacaoServico?.infDeclaracaoPrestacaoServico?.servico?.valores?.valorIss?.toDouble()
            }

            return field
        }

    var baseCalculoISS: Double? = null
        get() {
            if (field === null) {
                // Taken from infNfse.valoresNfse, the values of the issued note, not from the
                // declared service values.
                field = nfse?.infNfse?.valoresNfse?.baseCalculo?.toDouble()
            }

            return field
        }

    var valorPIS: Double? = null
        get() {
            if (field === null) {
                field =
                    nfse?.infNfse?.declaracaoPrestacaoServico?.infDeclaracaoPrestacaoServico?.servico?.valores?.valorPis?.toDouble()
            }

            return field
        }

    var valorCOFINS: Double? = null
        get() {
            if (field === null) {
                field =
                    nfse?.infNfse?.declaracaoPrestacaoServico?.infDeclaracaoPrestacaoServico?.servico?.valores?.valorCofins?.toDouble()
            }

            return field
        }

    var valorCSLL: Double? = null
        get() {
            if (field === null) {
                field =
                    nfse?.infNfse?.declaracaoPrestacaoServico?.infDeclaracaoPrestacaoServico?.servico?.valores?.valorCsll?.toDouble()
            }

            return field
        }

    var valorRetencoes: Double? = null
        get() {
            if (field === null) {
                // Mapped from outrasRetencoes in the service values.
                field =
                    nfse?.infNfse?.declaracaoPrestacaoServico?.infDeclaracaoPrestacaoServico?.servico?.valores?.outrasRetencoes?.toDouble()
            }

            return field
        }

    var valorINSS: Double? = null
        get() {
            if (field === null) {
                field =
                    nfse?.infNfse?.declaracaoPrestacaoServico?.infDeclaracaoPrestacaoServico?.servico?.valores?.valorInss?.toDouble()
            }

            return field
        }

    var valorIR: Double? = null
        get() {
            if (field === null) {
                field =
                    nfse?.infNfse?.declaracaoPrestacaoServico?.infDeclaracaoPrestacaoServico?.servico?.valores?.valorIr?.toDouble()
            }

            return field
        }

    var valorLiquido: Double? = null
        get() {
            if (field === null) {
                // The net value also comes from valoresNfse, like baseCalculoISS.
                field = nfse?.infNfse?.valoresNfse?.valorLiquidoNfse?.toDouble()
            }

            return field
        }

    var outrasInformacoes: String? = null
        get() {
            if (field === null) {
                // Free text passed through from infNfse unchanged.
                field = nfse?.infNfse?.outrasInformacoes
            }

            return field
        }
}
