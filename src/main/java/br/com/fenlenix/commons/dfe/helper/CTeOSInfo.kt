/*
 * Wraps a processed CTe-OS document and exposes its protocol and header fields as nullable
 * properties, plus a list of parties involved. Each property is computed from the object model on
 * first access and then cached by Kotlin's lazy delegate. The secondary constructors build the
 * same wrapper from a parsed XPath or from raw bytes. The party list checks element presence with
 * XPath before reading the emitter and tomador nodes, and then adds one entry for each autXML
 * item.
 */
package br.com.fenlenix.commons.dfe.helper

import br.com.fenlenix.commons.dfe.Ator
import br.com.fenlenix.commons.dfe.AtorEnum
import br.com.fenlenix.commons.dfe.cte.CTeOSProc
import br.com.fenlenix.commons.xml.utils.DateUtils
import br.com.fenlenix.commons.xpath.XPath
import java.util.Date

class CTeOSInfo(val cteOSProc: CTeOSProc) {

    /**
     * A null cStat stays null; the conversion runs only once, on first read.
     */
    val status: Int? by lazy { cteOSProc.protCTe.infProt.cStat?.toInt() }

    val statusDescricao: String? by lazy { cteOSProc.protCTe.infProt.xMotivo }

    val chaveCTe: String? by lazy { cteOSProc.protCTe.infProt.chCTe }

    val dataEmissao: Date? by lazy { DateUtils.getDate(cteOSProc.cteOS.infCte.ide.dhEmi) }

    val dataRegistroSefaz: Date? by lazy { DateUtils.getDate(cteOSProc.protCTe.infProt.dhRecbto) }

    val numero: Int? by lazy { cteOSProc.cteOS.infCte.ide.nCT?.toInt() }

    val protocolo: String? by lazy { cteOSProc.protCTe.infProt.nProt }

    val serie: Int? by lazy { cteOSProc.cteOS.infCte.ide.serie?.toInt() }

    val versao: String? by lazy { cteOSProc.cteOS.infCte.versao }

    val valorTotal: Double? by lazy { cteOSProc.cteOS.infCte.vPrest.vTPrest?.toDouble() }

    val tipoAmbiente: Int? by lazy { cteOSProc.cteOS.infCte.ide.tpAmb?.toInt() }

    /**
     * Entries are added in a fixed order: emitter, then tomador, then autXML. A document with both
     * parties and two autXML items gives four entries.
     */
    val atores: List<Ator> by lazy {

        val mut = mutableListOf<Ator>()

        /* -- Emissor -- */

        if (cteOSProc.xpath.exists("//emit")) {

            val emit = cteOSProc.cteOS.infCte.emit

            val a = Ator()

            a.cidade = emit.enderEmit.xMun
            a.documento = emit.cnpj
            a.nome = emit.xNome
            // The emitter's country is fixed here, while the tomador takes xPais from its own
            // address.
            a.pais = "BRASIL"
            a.uf = emit.enderEmit.uf
            a.bairro = emit.enderEmit.xBairro
            a.telefone = emit.enderEmit.fone
            a.cep = emit.enderEmit.cep
            a.logradouro = emit.enderEmit.xLgr
            a.numero = emit.enderEmit.nro
            a.inscricaoEstadual = emit.ie
            a.tipoAtor = AtorEnum.EMISSOR

            mut.add(a)
        }

        /* -- Tomador -- */

        if (cteOSProc.xpath.exists("//infCte/toma")) {

            val toma = cteOSProc.cteOS.infCte.toma

            val a = Ator()

            a.cidade = toma.enderToma.xMun
            // CNPJ takes precedence, and CPF is used only when CNPJ is null.
            a.documento = toma.cnpj ?: toma.cpf
            a.nome = toma.xNome
            a.pais = toma.enderToma.xPais
            a.uf = toma.enderToma.uf
            a.bairro = toma.enderToma.xBairro
            a.telefone = toma.fone
            a.cep = toma.enderToma.cep
            a.logradouro = toma.enderToma.xLgr
            a.numero = toma.enderToma.nro
            a.inscricaoEstadual = toma.ie
            a.tipoAtor = AtorEnum.TOMADOR

            mut.add(a)
        }

        /* -- AutXML -- */

        val autXML = cteOSProc.cteOS.infCte.autXML

        if (autXML.isNotEmpty()) {

            cteOSProc.cteOS.infCte.autXML.forEach {

                val a = Ator()

                // Authorized parties get only a document and a role; the other Ator fields keep
                // whatever values Ator starts with.
                a.documento = it.cnpj ?: it.cpf
                a.tipoAtor = AtorEnum.AUTORIZADO

                mut.add(a)
            }

        }

        mut
    }

    /**
     * The constructors chain from bytes to XPath, then to CTeOSProc, and then to the primary
     * constructor.
     */
    constructor(xp: XPath) : this(CTeOSProc(xp))

    constructor(byteArray: ByteArray) : this(XPath(byteArray))

}
