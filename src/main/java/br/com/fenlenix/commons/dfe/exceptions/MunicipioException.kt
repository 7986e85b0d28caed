/*
 * Builds municipality error messages as the kind's text, a colon, then the given identifier; all
 * constructors delegate to the message constructor.
 */
package br.com.fenlenix.commons.dfe.exceptions

import br.com.fenlenix.commons.dfe.municipios.Municipio

class MunicipioException : RuntimeException {
    /**
     * For NAO_ENCONTRADO and a Municipio named X whose runtime class is Y, the message is
     * "Município não encontrado: X - Y".
     */
    constructor(municipio: Municipio, tipoExcecao: TipoExcecao) : this("${tipoExcecao.message}: ${municipio.nome} - ${municipio.javaClass.simpleName}") {
    }

    constructor(municipio: String, tipoExcecao: TipoExcecao) : this("${tipoExcecao.message}: ${municipio}") {
    }

    constructor(municipio: Int, tipoExcecao: TipoExcecao) : this("${tipoExcecao.message}: ${municipio}") {
    }

    constructor(message: String) : super(message) {

    }

    enum class TipoExcecao(val message: String) {
        NAO_IMPLEMENTADO("Município não implementado"),
        NAO_ENCONTRADO("Município não encontrado");
    }
}
