/*
 * Lists a fixed set of municipalities, each pairing a numeric code with an accented display name
 * through the Municipio contract, and looks entries up by that code.
 */
package br.com.fenlenix.commons.dfe.municipios

enum class RR(
    override val codigo: Int,
    override val nome: String,
) : Municipio {
    AMAJARI(1400027, "AMAJARI"),
    ALTO_ALEGRE(1400050, "ALTO ALEGRE"),
    BOA_VISTA(1400100, "BOA VISTA"),
    BONFIM(1400159, "BONFIM"),
    CANTA(1400175, "CANTÁ"),
    CARACARAI(1400209, "CARACARAÍ"),
    CAROEBE(1400233, "CAROEBE"),
    IRACEMA(1400282, "IRACEMA"),
    MUCAJAI(1400308, "MUCAJAÍ"),
    NORMANDIA(1400407, "NORMANDIA"),
    PACARAIMA(1400456, "PACARAIMA"),
    RORAINOPOLIS(1400472, "RORAINÓPOLIS"),
    SAO_JOAO_DA_BALIZA(1400506, "SÃO JOÃO DA BALIZA"),
    SAO_LUIZ(1400605, "SÃO LUIZ"),
    UIRAMUTA(1400704, "UIRAMUTÃ"),
    ;

    companion object {

        fun findByCod(codigo: Int): RR? {
            // Scans entries in declaration order and returns null when nothing matches, e.g.
            // 1400100 yields BOA_VISTA and 1400000 yields null.
            return values().firstOrNull { it.codigo == codigo }
        }

    }

}
