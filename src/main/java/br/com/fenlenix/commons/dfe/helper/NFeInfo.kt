package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.AtorEnum
import br.com.fenlenix.commons.dfe.nfe.NfeProc
import br.com.fenlenix.commons.dfe.utils.Chave
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath
import java.util.Date

class NFeInfo constructor(val nfeProc: NfeProc) {
    constructor(xp: XPath) : this(NfeProc(xp))

    constructor(byteArray: ByteArray) : this(XPath(byteArray))

    /**
     * Status code from the protocol section as an Int; it is null when cStat is absent.
     */
    val status by lazy { nfeProc.protNFe.infProt.cStat?.toInt() }
    val statusDescricao by lazy { nfeProc.protNFe.infProt.xMotivo }
    // The key is the Id without its 3-character prefix
    val chaveNFe by lazy { nfeProc.nfe.infNFe.id?.substring(3) }

    /**
     * Prefers dhEmi and falls back to dEmi only when dhEmi is null; whichever is chosen goes
     * through DateUtils.getDate.
     */
    val dataEmissao by lazy { DateUtils.getDate(nfeProc.nfe.infNFe.ide.dhEmi ?: nfeProc.nfe.infNFe.ide.dEmi) }
    val dataRegistroSefaz by lazy { DateUtils.getDate(nfeProc.protNFe.infProt.dhRecbto) }

    val numero by lazy { nfeProc.nfe.infNFe.ide.nNF?.toInt() }
    val protocolo by lazy { nfeProc.protNFe.infProt.nProt }
    val serie by lazy { nfeProc.nfe.infNFe.ide.serie?.toInt() }
    val versao by lazy { nfeProc.nfe.infNFe.versao }
    /**
     * The total comes from vNF in the ICMS totals group and is parsed as a Double.
     */
    val valorTotal by lazy { nfeProc.nfe.infNFe.total.icmsTot.vNF?.toDouble() }


    /**
     * These codes are returned as raw Ints with no mapping to their meanings.
     */
    val tipoEmissao by lazy { nfeProc.nfe.infNFe.ide.tpEmis?.toInt() }
    val tipoOperacaoNFe by lazy { nfeProc.nfe.infNFe.ide.tpNF?.toInt() }
    val tipoAmbiente by lazy { nfeProc.nfe.infNFe.ide.tpAmb?.toInt() }

    /**
     * Each cobr/dup entry becomes a Duplicata whose parcela is its 1-based position in document
     * order, so the third dup gets parcela 3 whatever its nDup says. The cached list is mutable,
     * so a change made by one caller is seen by every later read.
     */
    val duplicatas by lazy {
        nfeProc.nfe.infNFe.cobr.dup.mapIndexed { index, dup ->
            Duplicata(
                DateUtils.getDate(dup.dVenc),
                dup.nDup,
                index + 1,
                dup.vDup?.toDouble()
            )
        }.toMutableList()
    }
    /**
     * Each nFref entry is classified by the first branch whose test passes: refNFe, then refCTe,
     * then refNF, refNFP and refECF by their number fields. An entry that matches none throws
     * IllegalStateException, and because lazy stores no value when its initializer throws, the
     * error repeats on every access.
     */
    val nfeReferenciadas by lazy {
        nfeProc.nfe.infNFe.ide.nFref.map {
            when {
                // A key-based reference has UF, year, month, issuer, number and series all taken
                // from the key by the Chave helpers; modelo and the ECF fields stay null.
                it.refNFe != null -> NFeReferenciada(
                    chaveReferenciada = it.refNFe,
                    tipo = "refNFe",
                    codigoUF = Chave.getCodSefaz(it.refNFe!!),
                    anoEmissao = Chave.getAnoEmissao(it.refNFe!!),
                    mesEmissao = Chave.getMesEmissao(it.refNFe!!),
                    documentoEmissor = Chave.getCnpj(it.refNFe!!),
                    numero = Chave.getNumero(it.refNFe!!),
                    serie = Chave.getSerie(it.refNFe!!),
                    modelo = null,
                    numeroECF = null,
                    numeroCOO = null
                )

                // A CT-e key is decomposed with the same Chave helpers as an NF-e key.
                it.refCTe != null -> NFeReferenciada(
                    chaveReferenciada = it.refCTe,
                    tipo = "refCTe",
                    codigoUF = Chave.getCodSefaz(it.refCTe!!),
                    anoEmissao = Chave.getAnoEmissao(it.refCTe!!),
                    mesEmissao = Chave.getMesEmissao(it.refCTe!!),
                    documentoEmissor = Chave.getCnpj(it.refCTe!!),
                    numero = Chave.getNumero(it.refCTe!!),
                    serie = Chave.getSerie(it.refCTe!!),
                    modelo = null,
                    numeroECF = null,
                    numeroCOO = null
                )

                // aamm holds a two-digit year followed by the month
                it.refNF.nNF != null -> NFeReferenciada(
                    chaveReferenciada = null,
                    tipo = "refNF",
                    codigoUF = it.refNF.cUF?.toInt(),
                    anoEmissao = it.refNF.aamm?.substring(0, 2)?.toInt()?.plus(2000),
                    mesEmissao = it.refNF.aamm?.substring(2)?.toInt(),
                    documentoEmissor = it.refNF.cnpj,
                    modelo = it.refNF.mod,
                    serie = it.refNF.serie?.toInt(),
                    numero = it.refNF.nNF?.toInt(),
                    numeroECF = null,
                    numeroCOO = null
                )

                // Uses the same aamm layout as refNF, e.g. aamm "2305" gives anoEmissao 23 + 2000
                // = 2023 and mesEmissao 5; the issuer document falls back from cnpj to cpf.
                it.refNFP.nNF != null -> NFeReferenciada(
                    chaveReferenciada = null,
                    tipo = "refNFP",
                    codigoUF = it.refNFP.cUF?.toInt(),
                    anoEmissao = it.refNFP.aamm?.substring(0, 2)?.toInt()?.plus(2000),
                    mesEmissao = it.refNFP.aamm?.substring(2)?.toInt(),
                    documentoEmissor = it.refNFP.cnpj ?: it.refNFP.cpf,
                    modelo = it.refNFP.mod,
                    serie = it.refNFP.serie?.toInt(),
                    numero = it.refNFP.nNF?.toInt(),
                    numeroECF = null,
                    numeroCOO = null
                )

                // An ECF reference has no key or date, so only modelo, numeroECF and numeroCOO are
                // filled.
                it.refECF.nECF != null -> NFeReferenciada(
                    chaveReferenciada = null,
                    tipo = "refECF",
                    codigoUF = null,
                    anoEmissao = null,
                    mesEmissao = null,
                    documentoEmissor = null,
                    modelo = it.refECF.mod,
                    serie = null,
                    numero = null,
                    numeroECF = it.refECF.nECF,
                    numeroCOO = it.refECF.nCOO
                )

                else -> throw IllegalStateException("Não foi possível analisar a nota referenciada.")
            }
        }.toMutableList()
    }
    /**
     * Builds parties in a fixed order: emitter, recipient, carrier, then one AUTORIZADO entry per
     * autXML element. Each of the first three is mapped only when its XPath existence check
     * succeeds, so an absent section contributes no entry to the list.
     */
    val atores by lazy {
        val mut = mutableListOf<Ator>()
        if (nfeProc.xpath.exists("//emit")) {
            val emit = nfeProc.nfe.infNFe.emit
            val emissor = Ator().apply {
                cidade = emit.enderEmit.xMun
                // The document is the CNPJ when present and otherwise the CPF; every party below
                // follows the same rule.
                documento = emit.cnpj ?: emit.cpf
                nome = emit.xNome
                pais = emit.enderEmit.xPais
                uf = emit.enderEmit.uf
                bairro = emit.enderEmit.xBairro
                telefone = emit.enderEmit.fone
                cep = emit.enderEmit.cep
                logradouro = emit.enderEmit.xLgr
                numero = emit.enderEmit.nro
                inscricaoEstadual = emit.ie
                tipoAtor = AtorEnum.EMISSOR
            }
            mut.add(emissor)
        }

        if (nfeProc.xpath.exists("//dest")) {
            val dest = nfeProc.nfe.infNFe.dest
            val destinatario = Ator().apply {
                cidade = dest.enderDest.xMun
                documento = dest.cnpj ?: dest.cpf
                nome = dest.xNome
                pais = dest.enderDest.xPais
                uf = dest.enderDest.uf
                bairro = dest.enderDest.xBairro
                telefone = dest.enderDest.fone
                cep = dest.enderDest.cep
                logradouro = dest.enderDest.xLgr
                numero = dest.enderDest.nro
                inscricaoEstadual = dest.ie
                tipoAtor = AtorEnum.DESTINATARIO
            }
            mut.add(destinatario)
        }

        if (nfeProc.xpath.exists("//transp/transporta")) {
            val transporta = nfeProc.nfe.infNFe.transp.transporta
            val transportadora = Ator().apply {
                cidade = transporta.xMun
                documento = transporta.cnpj ?: transporta.cpf
                nome = transporta.xNome
                uf = transporta.uf
                // Country is derived from the state: any non-null UF other than "EX" gives
                // "BRASIL", while a null UF or "EX" leaves pais null.
                pais = if (transporta.uf != null && transporta.uf != "EX") "BRASIL" else null
                logradouro = transporta.xEnder
                inscricaoEstadual = transporta.ie
                tipoAtor = AtorEnum.TRANSPORTADOR
            }
            mut.add(transportadora)
        }

        // Authorized parties carry only a document and a fixed country of "BRASIL"; the other Ator
        // fields are not set here.
        nfeProc.nfe.infNFe.autXML.forEach {
            val auth = Ator().apply {
                documento = it.cnpj ?: it.cpf
                pais = "BRASIL"
                tipoAtor = AtorEnum.AUTORIZADO
            }
            mut.add(auth)
        }
        mut
    }

    /**
     * One installment, where parcela is assigned by list position rather than read from the XML.
     */
    data class Duplicata(
        val dataVencimento: Date?,
        val numero: String?,
        val parcela: Int?,
        val valor: Double?
    )

    /**
     * Flattened form of every kind of referenced document; tipo names the source group, and fields
     * that kind lacks stay null.
     */
    data class NFeReferenciada(
        val chaveReferenciada: String?,
        val tipo: String?,
        val codigoUF: Int?,
        val anoEmissao: Int?,
        val mesEmissao: Int?,
        val documentoEmissor: String?,
        val numero: Int?,
        val serie: Int?,
        val modelo: String?,
        val numeroECF: String?,
        val numeroCOO: String?
    )
}
