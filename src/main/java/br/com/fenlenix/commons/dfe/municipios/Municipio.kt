/*
 * Resolves an integer municipality code to a Municipio by sending it to one of the lookups chosen
 * from its leading two decimal digits. Any unmatched prefix, or a null from the chosen lookup,
 * becomes a MunicipioException of kind NAO_ENCONTRADO.
 */
package br.com.fenlenix.commons.dfe.municipios

import br.com.fenlenix.commons.dfe.exceptions.MunicipioException

interface Municipio {
    val codigo: Int
    val nome: String

    companion object {
        /**
         * For example, 3550308 reads "35" and goes to SP.findByCod. A prefix without a branch,
         * such as 10, falls to else. A one-digit code makes substring throw
         * StringIndexOutOfBoundsException. A negative code such as -12 reads "-1" and falls to
         * else.
         */
        fun findByCod(codigo: Int): Municipio {
            // The first two digits of the code select the state
            return when (codigo.toString().substring(0, 2).toInt()) {
                // Each branch passes the full code on, not only the remaining digits.
                11 -> RO.findByCod(codigo)
                12 -> AC.findByCod(codigo)
                13 -> AM.findByCod(codigo)
                14 -> RR.findByCod(codigo)
                15 -> PA.findByCod(codigo)
                16 -> AP.findByCod(codigo)
                17 -> TO.findByCod(codigo)
                21 -> MA.findByCod(codigo)
                22 -> PI.findByCod(codigo)
                23 -> CE.findByCod(codigo)
                24 -> RN.findByCod(codigo)
                25 -> PB.findByCod(codigo)
                26 -> PE.findByCod(codigo)
                27 -> AL.findByCod(codigo)
                28 -> SE.findByCod(codigo)
                29 -> BA.findByCod(codigo)
                31 -> MG.findByCod(codigo)
                32 -> ES.findByCod(codigo)
                33 -> RJ.findByCod(codigo)
                35 -> SP.findByCod(codigo)
                41 -> PR.findByCod(codigo)
                42 -> SC.findByCod(codigo)
                43 -> RS.findByCod(codigo)
                50 -> MS.findByCod(codigo)
                51 -> MT.findByCod(codigo)
                52 -> GO.findByCod(codigo)
                53 -> DF.findByCod(codigo)
                else -> null
            } ?: throw MunicipioException(codigo, MunicipioException.TipoExcecao.NAO_ENCONTRADO)
        }
    }
}
