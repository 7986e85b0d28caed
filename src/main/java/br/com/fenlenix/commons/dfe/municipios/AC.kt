/*
 * Maps municipality codes to enum constants that carry an uppercase, accented display name,
 * through the shared Municipio properties; findByCod turns a raw integer code back into its
 * constant.
 */
package br.com.fenlenix.commons.dfe.municipios

/**
 * The constructor parameters override codigo and nome from Municipio, so each constant is usable
 * wherever a Municipio is expected.
 */
enum class AC(override val codigo: Int, override val nome: String) : Municipio {
    ACRELANDIA(1200013, "ACRELÂNDIA"),
    ASSIS_BRASIL(1200054, "ASSIS BRASIL"),
    BRASILEIA(1200104, "BRASILÉIA"),
    BUJARI(1200138, "BUJARI"),
    CAPIXABA(1200179, "CAPIXABA"),
    CRUZEIRO_DO_SUL(1200203, "CRUZEIRO DO SUL"),
    EPITACIOLANDIA(1200252, "EPITACIOLÂNDIA"),
    FEIJO(1200302, "FEIJÓ"),
    JORDAO(1200328, "JORDÃO"),
    MANCIO_LIMA(1200336, "MÂNCIO LIMA"),
    MANOEL_URBANO(1200344, "MANOEL URBANO"),
    MARECHAL_THAUMATURGO(1200351, "MARECHAL THAUMATURGO"),
    PLACIDO_DE_CASTRO(1200385, "PLÁCIDO DE CASTRO"),
    PORTO_WALTER(1200393, "PORTO WALTER"),
    RIO_BRANCO(1200401, "RIO BRANCO"),
    RODRIGUES_ALVES(1200427, "RODRIGUES ALVES"),
    SANTA_ROSA_DO_PURUS(1200435, "SANTA ROSA DO PURUS"),
    SENADOR_GUIOMARD(1200450, "SENADOR GUIOMARD"),
    SENA_MADUREIRA(1200500, "SENA MADUREIRA"),
    TARAUACA(1200609, "TARAUACÁ"),
    XAPURI(1200708, "XAPURI"),
    PORTO_ACRE(1200807, "PORTO ACRE");

    companion object {
        /**
         * Scans values() linearly, which builds a fresh array on each call, and returns null for
         * any code not listed, e.g. 1200401 gives RIO_BRANCO while 0 gives null.
         */
        fun findByCod(codigo: Int): AC? = values().firstOrNull { it.codigo == codigo }
    }
}
