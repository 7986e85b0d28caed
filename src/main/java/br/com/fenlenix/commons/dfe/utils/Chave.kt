package br.com.fenlenix.commons.dfe.utils

import br.com.fenlenix.commons.dfe.Sefaz
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Classe utilitária para manipulação da chave da Nota
 **/
object Chave {

    fun isNFCe(chave: String?): Boolean {
        return if (chave == null) {
            false
        } else {
            // matches() must cover the whole string, so the key must be exactly 44 digits: a
            // two-digit UF code from the listed ranges, 18 digits (yyMM plus the 14-digit CNPJ),
            // model 65, then 22 digits. The other is* methods differ only in the model.
            Regex("^(1[1-7]|2[1-9]|3[1-35]|4[1-3]|5[0-3])(\\d{18})(65)(\\d{22})").matches(chave)
        }
    }

    fun isNFe(chave: String?): Boolean {
        return if (chave == null) {
            false
        } else {
            Regex("^(1[1-7]|2[1-9]|3[1-35]|4[1-3]|5[0-3])(\\d{18})(55)(\\d{22})").matches(chave)
        }
    }

    fun isCTe(chave: String?): Boolean {
        return if (chave == null) {
            false
        } else {
            Regex("^(1[1-7]|2[1-9]|3[1-35]|4[1-3]|5[0-3])(\\d{18})(57)(\\d{22})").matches(chave)
        }
    }

    fun isCTeOS(chave: String?): Boolean {
        return if (chave == null) {
            false
        } else {
            Regex("^(1[1-7]|2[1-9]|3[1-35]|4[1-3]|5[0-3])(\\d{18})(67)(\\d{22})").matches(chave)
        }
    }

    fun isNFSe(chave: String?): Boolean {
        return if (chave == null) {
            false
        } else {
            // Any string starting with "nfse" and a digit matches, whatever its length.
            Regex("nfse\\d.*").matches(chave)
        }
    }

    /**
     * Retorna o código da SEFAZ emissora do documento.
     *
     * @return O código da SEFAZ emissora
     */
    fun getCodSefaz(chave: String): Int {
        return chave.substring(0, 2).toInt()
    }

    fun getSefaz(chave: String): Sefaz {
        return Sefaz.find(chave.substring(0, 2).toInt())
    }

    /**
     * Retorna a data de emissão no formato ano, mês
     *
     * @return Representação em String da data de emissão do documento no formato AAMM
     */
    fun getDataEmissao(chave: String): String {
        return chave.substring(2, 6)
    }

    /**
     * Retorna o ano de emissão do documento
     *
     * @return Inteiro representado o ano de emissão
     */
    fun getAnoEmissao(chave: String): Int {
        // The key holds only two year digits, so "24" gives 2024; years before 2000 can't be
        // represented.
        return chave.substring(2, 4).toInt() + 2000
    }

    /**
     * Retorna o mês de emissão do documento
     *
     * @return Inteiro representado o mês de emissão
     */
    fun getMesEmissao(chave: String): Int {
        return chave.substring(4, 6).toInt()
    }

    /**
     * Retorna o número do documento
     *
     * @return Inteiro representado o número do documento
     */
    fun getNumero(chave: String): Int {
        // Nine digits are at most 999999999, which fits in an Int.
        return chave.substring(25, 34).toInt()
    }

    /**
     * Retorna a série do documento
     *
     * @return Inteiro representado a série do documento
     */
    fun getSerie(chave: String): Int {
        return chave.substring(22, 25).toInt()
    }

    /**
     * Retorna o cnpj do emitente
     */
    fun getCnpj(chave: String): String {
        return chave.substring(6, 20)
    }

    /**
     * @return o código do tipo de emissão do documento
     */
    fun getTipoEmissao(chave: String): Int {
        return chave.substring(34, 35).toInt()
    }

    /**
     * Retorna o dígito verificador
     */
    fun getDigitoVerificador(chave: String): Int {
        // The check digit is the last of the 44 characters.
        return chave.substring(43, 44).toInt()
    }

    /**
     * Cria a chave de acesso completa da Nota usando a [modulo11]
     **/
    fun gerarChave(
        codigoUF: Int?,
        numero: Int?,
        dataEmissao: Date,
        cnpj: String,
        modelo: Int?,
        serie: Int?,
        tpEmissao: Int?,
        codigoNF: Int?
    ): String = buildString {
        // The getters read fixed offsets, so append order and widths must stay: UF 2, yyMM 4, CNPJ
        // 14, model 2, series 3, number 9, emission type 1, code 8. codigoUF, cnpj, modelo and
        // tpEmissao are not padded here and must already have those widths.
        append(codigoUF)
        append(SimpleDateFormat("yyMM").format(dataEmissao))
        append(cnpj)
        append(modelo)
        append("%03d".format(serie))
        append("%09d".format(numero))
        append(tpEmissao)
        append("%08d".format(codigoNF))
        // Computed over the 43 characters appended so far.
        append(modulo11(this.toString()))
    }

    /**
     * Retorna dígito verificador da chave utilizando o algoritmo módulo 11.
     *
     * @param chave A chave da Nota
     * @return O verificador Módulo 11
     */
    fun modulo11(chave: String): Int {
        var total = 0

        var peso = 2
        for (i in 0 until chave.length) {
            // Weights run 2 to 9 from the rightmost digit and then repeat. For "123": 3*2 + 2*3 +
            // 1*4 = 16, 16 % 11 = 5, digit 6.
            total += (chave[chave.length - 1 - i] - '0') * peso++
            if (peso == 10) {
                peso = 2
            }
        }

        val resto = total % 11

        // Remainders 0 and 1 would give 11 and 10, which are not single digits, so both map to 0.
        return if (resto == 0 || resto == 1) 0 else 11 - resto
    }

}
