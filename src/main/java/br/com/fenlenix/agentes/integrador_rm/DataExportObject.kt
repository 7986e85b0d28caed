/*
 * Holds one fiscal document's XML and identifying data for export, and turns it into a TNFeEntrada
 * using the filial and CFO codes from optional GFilial and Fcfo records. The constructor takes the
 * document data. The fields id, fkStatus, idCancelamento and inscricaoEstadual are set afterwards,
 * and fkStatus must be assigned before display() reads it.
 */
package br.com.fenlenix.agentes.integrador_rm

import br.com.fenlenix.agentes.integrador_rm.parser.TipoXML

import javax.swing.text.MaskFormatter

class DataExportObject(
    var cnpjEmit: String,
    var cnpjDest: String,
    var chave: String,
    var xml: String,
    var nomeArquivo: String,
    var dataEmissao: String,
    var numero: String,
    var dataAutorizacao: String,
    var tipoXML: Int,
    var codMunicipio: Int? = null
) {
    var id = 0
    lateinit var fkStatus: SQLite.StatusFila
    var idCancelamento = ""
    var inscricaoEstadual = ""

    /**
     * A null gFilial or fcfo passes nulls for its codes, while xml, tipoXML and id are copied onto
     * the result after construction.
     */
    fun convertToTNFeEntrada(gFilial: GFilial?, fcfo: Fcfo?): TNFeEntrada {
        val tNFeEntrada = TNFeEntrada(
            gFilial?.codColigada, gFilial?.codFilial, fcfo?.codColCfo, fcfo?.codCfo,
            chave, dataEmissao, numero, dataAutorizacao, "V", xml
        )
        tNFeEntrada.xml = xml
        tNFeEntrada.tipoXML = tipoXML
        tNFeEntrada.id = id

        return tNFeEntrada
    }

    fun hasInscricaoEstadual(): Boolean {
        // Blank values and "ISENTO" in any case, such as "isento", count as having no
        // registration.
        return inscricaoEstadual.isNotBlank() && !inscricaoEstadual.equals("ISENTO", true)
    }

    fun isCancelamento(): Boolean {
        return tipoXML in arrayOf(
            TipoXML.NFE_CANC.codTipo,
            TipoXML.CTE_CANC.codTipo,
            TipoXML.NFSE_CANC.codTipo
        )
    }

    override fun toString() = "Dados para exportação:\n" +
            "CNPJ emitente: $cnpjEmit\n" +
            "CNPJ destinatário: $cnpjDest\n" +
            "Chave: $chave\n" +
            "Nome arquivo: $nomeArquivo\n" +
            "XML: $xml"

    fun display() = "DataExportObject(" +
            "cnpjEmit='$cnpjEmit', " +
            "cnpjDest='$cnpjDest', " +
            "chave='$chave', " +
            "nomeArquivo='$nomeArquivo', " +
            "dataEmissao='$dataEmissao', " +
            "numero='$numero', " +
            "dataAutorizacao='$dataAutorizacao', " +
            "tipoXML=$tipoXML, " +
            "id=$id, " +
            "fkStatus=$fkStatus, " +
            "idCancelamento='$idCancelamento', " +
            "inscricaoEstadual='$inscricaoEstadual', " +
            "xml='$xml')"
}

fun String.aplicaMascaraCNPJ(): String {
    // With literals excluded, the input must be bare digits, so "12345678000195" becomes
    // "12.345.678/0001-95". Input that does not fit the mask makes valueToString throw a
    // ParseException.
    val mask = MaskFormatter("##.###.###/####-##")
    mask.valueContainsLiteralCharacters = false
    return mask.valueToString(this)
}
