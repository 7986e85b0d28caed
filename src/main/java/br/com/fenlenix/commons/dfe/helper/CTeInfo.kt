/*
 * Exposes a parsed CT-e processing document as flat, nullable values: key, dates, number, series,
 * status, total, version, environment, the transported NF-e keys and the list of parties. Every
 * property is a lazy delegate, so each one reads the wrapped CteProc only on first access and then
 * returns the cached result. Byte input flows through XPath into CteProc before reaching the
 * primary constructor. nfeTransportadas is built from the cached chavesNFeTransportadas list, so
 * it reflects that list as it stands when nfeTransportadas is first read.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.AtorEnum
import br.com.fenlenix.commons.dfe.cte.CteProc
import br.com.fenlenix.commons.dfe.utils.Chave
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath
import java.util.Date

class CTeInfo(val cteProc: CteProc) {

    /**
     * Wraps an already parsed XPath in a CteProc and delegates to the primary constructor.
     */
    constructor(xp: XPath) : this(CteProc(xp))

    /**
     * Parses the raw XML bytes into an XPath first, then chains to the XPath constructor.
     */
    constructor(byteArray: ByteArray) : this(XPath(byteArray))


    /**
     * Chave de acesso do CTe
     */
    val chaveCTe: String? by lazy {
        cteProc.protCTe.infProt.chCTe
    }

    /**
     * Data de emissão do CTe. Exemplo:
    "ide": {
    "mod": "57",
    "serie": "4",
    "nCT": "68",
    "cCT": "85515586",
    "CFOP": "7206",
    "natOp": "AQUIS.SERV.TRANSP.",
    "forPag": "2",
    "tpCTe": "0",
    "procEmi": "0",
    "verProc": "NDDFEMT20160629",
    "cMunEnv": "4321303",
    "xMunEnv": "CAMINHA",
    "UFEnv": "PA",
    "modal": "01",
    "tpServ": "0",
    "cMunIni": "4321303",
    "xMunIni": "CAMINHA",
    "UFIni": "PA",
    "cMunFim": "4321303",
    "xMunFim": "CAMINHA",
    "UFFim": "RS",
    "retira": "1",
    "indIEToma": "9",
    "toma3": {
    "toma": "0"
    },
    "dEmi": "2018-06-05",
    "tpImp": "1",
    "tpEmis": "1",
    "cDV": "6",
    "tpAmb": "2",
    "finCTe": "0",
    "indGlobalizado": "0",
    "tpEnv": "1"
    },
     */
    val dataEmissao: Date? by lazy {
        // Uses dhEmi when it is present and falls back to dEmi only when dhEmi is null; DateUtils
        // then converts whichever text was chosen.
        DateUtils.getDate(cteProc.cte.infCte.ide.dhEmi ?: cteProc.cte.infCte.ide.dEmi)
    }

    /**
     * Data de autorização ou rejeição do CTe
     */
    val dataRegistroSefaz: Date? by lazy {
        DateUtils.getDate(cteProc.protCTe.infProt.dhRecbto)
    }

    /**
     * Número do nCT
     */
    val numero: Int? by lazy {
        // A null nCT stays null through the safe call instead of failing the conversion.
        cteProc.cte.infCte.ide.nCT?.toInt()
    }

    /**
     * Protocolo de autorização da SEFAZ
     */
    val protocolo: String? by lazy {
        cteProc.protCTe.infProt.nProt
    }

    /**
     * Série do documento fiscal
     */
    val serie: Int? by lazy {
        cteProc.cte.infCte.ide.serie?.toInt()
    }

    /**
     * Status do documento fiscal
     */
    val status: Int? by lazy {
        // Reads the status code from the protocol section, not from the CT-e body, so it describes
        // the processing result.
        cteProc.protCTe.infProt.cStat?.toInt()
    }

    /**
     * Status em texto
     */
    val statusDescricao: String? by lazy {
        cteProc.protCTe.infProt.xMotivo
    }

    /**
     * Valor total do CTe
     */
    val valorTotal: Double? by lazy {
        // Total service value from vPrest.vTPrest, converted to Double; null when the field is
        // absent.
        cteProc.cte.infCte.vPrest.vTPrest?.toDouble()
    }

    /**
     * Versão do layout do CTe
     */
    val versao: String? by lazy {
        cteProc.cte.infCte.versao
    }

    /**
     * Environment code taken from ide.tpAmb, with null preserved as for the other numeric fields.
     */
    val tipoAmbiente: Int? by lazy {
        cteProc.cte.infCte.ide.tpAmb?.toInt()
    }

    /**
     * mapNotNull drops NF-e entries whose key is null and keeps document order and duplicates. The
     * result is mutable, and changes made before nfeTransportadas is first read carry into it.
     */
    val chavesNFeTransportadas: MutableList<String> by lazy {
        cteProc.cte.infCte.infCTeNorm.infDoc.infNFe.mapNotNull { it.chave }.toMutableList()
    }

    /**
     * Builds one entry per key, in the same order, with every field decoded from the key string by
     * the Chave helpers rather than read from separate XML elements.
     */
    val nfeTransportadas: MutableList<NFeTransportada> by lazy {
        chavesNFeTransportadas.map {
            return@map NFeTransportada(
                chaveNFeTransportada = it,
                codigoUF = Chave.getCodSefaz(it),
                anoEmissao = Chave.getAnoEmissao(it),
                mesEmissao = Chave.getMesEmissao(it),
                documentoEmissor = Chave.getCnpj(it),
                numero = Chave.getNumero(it),
                serie = Chave.getSerie(it)
            )
        }.toMutableList()
    }

    /**
     * Holds the key together with the values parsed out of it; as a data class it compares and
     * hashes by all seven fields.
     */
    data class NFeTransportada(
        val chaveNFeTransportada: String,
        val codigoUF: Int,
        val anoEmissao: Int,
        val mesEmissao: Int,
        val documentoEmissor: String,
        val numero: Int,
        val serie: Int
    )

    /**
     * Parties are appended in a fixed order: emitente, remetente, expedidor, recebedor,
     * destinatário, the toma4 party, then every autXML entry. A section is added only when its
     * element exists, so an empty list is possible.
     */
    val atores: MutableList<Ator> by lazy {
        val mut = mutableListOf<Ator>()

        // Identifica tomador
        val codToma = (cteProc.cte.infCte.toma3.toma ?: cteProc.cte.infCte.toma4.toma)?.toInt()

        /**
         * The tomador code comes from toma3.toma and falls back to toma4.toma only when that is
         * null; each party is marked tomadorServico only when this code equals its role's cod.
         * "//emit" matches the element at any depth in the document.
         */
        if (cteProc.xpath.exists("//emit")) {
            val emit = cteProc.cte.infCte.emit
            mut += Ator().apply {
                uf = emit.enderEmit.uf
                cidade = emit.enderEmit.xMun
                // The emitente takes only a CNPJ, its country is fixed rather than read, and its
                // phone comes from the address block, unlike the other parties.
                documento = emit.cnpj
                nome = emit.xNome
                pais = "BRASIL"
                tipoAtor = AtorEnum.EMISSOR
                tomadorServico = codToma == AtorEnum.EMISSOR.cod
                bairro = emit.enderEmit.xBairro
                telefone = emit.enderEmit.fone
                cep = emit.enderEmit.cep
                logradouro = emit.enderEmit.xLgr
                numero = emit.enderEmit.nro
                inscricaoEstadual = emit.ie
            }
        }

        if (cteProc.xpath.exists("//rem")) {
            val rem = cteProc.cte.infCte.rem
            mut += Ator().apply {
                uf = rem.enderReme.uf
                cidade = rem.enderReme.xMun
                // When a CNPJ is present it wins; the CPF is used only when the CNPJ is null. The
                // same rule holds for every party below.
                documento = rem.cnpj ?: rem.cpf
                nome = rem.xNome
                pais = rem.enderReme.xPais
                tipoAtor = AtorEnum.REMETENTE
                tomadorServico = codToma == AtorEnum.REMETENTE.cod
                bairro = rem.enderReme.xBairro
                telefone = rem.fone
                cep = rem.enderReme.cep
                logradouro = rem.enderReme.xLgr
                numero = rem.enderReme.nro
                inscricaoEstadual = rem.ie
            }
        }

        if (cteProc.xpath.exists("//exped")) {
            val exped = cteProc.cte.infCte.exped
            mut += Ator().apply {
                uf = exped.enderExped.uf
                cidade = exped.enderExped.xMun
                documento = exped.cnpj ?: exped.cpf
                nome = exped.xNome
                pais = exped.enderExped.xPais
                tipoAtor = AtorEnum.EXPEDIDOR
                tomadorServico = codToma == AtorEnum.EXPEDIDOR.cod
                bairro = exped.enderExped.xBairro
                telefone = exped.fone
                cep = exped.enderExped.cep
                logradouro = exped.enderExped.xLgr
                numero = exped.enderExped.nro
                inscricaoEstadual = exped.ie
            }
        }

        if (cteProc.xpath.exists("//receb")) {
            val receb = cteProc.cte.infCte.receb
            mut += Ator().apply {
                uf = receb.enderReceb.uf
                cidade = receb.enderReceb.xMun
                documento = receb.cnpj ?: receb.cpf
                nome = receb.xNome
                pais = receb.enderReceb.xPais
                tipoAtor = AtorEnum.RECEBEDOR
                tomadorServico = codToma == AtorEnum.RECEBEDOR.cod
                bairro = receb.enderReceb.xBairro
                telefone = receb.fone
                cep = receb.enderReceb.cep
                logradouro = receb.enderReceb.xLgr
                numero = receb.enderReceb.nro
                inscricaoEstadual = receb.ie
            }
        }

        if (cteProc.xpath.exists("//dest")) {
            val dest = cteProc.cte.infCte.dest
            mut += Ator().apply {
                uf = dest.enderDest.uf
                cidade = dest.enderDest.xMun
                documento = dest.cnpj ?: dest.cpf
                nome = dest.xNome
                pais = dest.enderDest.xPais
                tipoAtor = AtorEnum.DESTINATARIO
                tomadorServico = codToma == AtorEnum.DESTINATARIO.cod
                bairro = dest.enderDest.xBairro
                telefone = dest.fone
                cep = dest.enderDest.cep
                logradouro = dest.enderDest.xLgr
                numero = dest.enderDest.nro
                inscricaoEstadual = dest.ie
            }
        }

        /**
         * The toma4 party is tagged OUTRO, so it is flagged as tomador only when codToma equals
         * OUTRO's code.
         */
        if (cteProc.xpath.exists("//toma4")) {
            val toma4 = cteProc.cte.infCte.toma4
            mut += Ator().apply {
                uf = toma4.enderToma.uf
                cidade = toma4.enderToma.xMun
                documento = toma4.cnpj ?: toma4.cpf
                nome = toma4.xNome
                pais = toma4.enderToma.xPais
                tipoAtor = AtorEnum.OUTRO
                tomadorServico = codToma == AtorEnum.OUTRO.cod
                bairro = toma4.enderToma.xBairro
                telefone = toma4.fone
                cep = toma4.enderToma.cep
                logradouro = toma4.enderToma.xLgr
                numero = toma4.enderToma.nro
                inscricaoEstadual = toma4.ie
            }
        }

        val autXML = cteProc.cte.infCte.autXML
        if (autXML.isNotEmpty()) {
            // Each authorized entry carries only a document, a fixed country and the AUTORIZADO
            // role, with no address, name or tomador flag.
            for (aut in cteProc.cte.infCte.autXML) {
                mut += Ator().apply {
                    documento = aut.cnpj ?: aut.cpf
                    pais = "BRASIL"
                    tipoAtor = AtorEnum.AUTORIZADO
                }
            }
        }

        /**
         * This list is computed once and cached, so later callers share the same mutable instance.
         */
        mut
    }
}
