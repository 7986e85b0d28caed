/*
 * Lists the municipalities of AP with their integer codes and display names, and finds a constant
 * from its code.
 */
package br.com.fenlenix.commons.dfe.municipios

enum class AP(override val codigo: Int, override val nome: String) : Municipio {
    SERRA_DO_NAVIO(1600055, "SERRA DO NAVIO"),
    AMAPA(1600105, "AMAPÁ"),
    PEDRA_BRANCA_DO_AMAPARI(1600154, "PEDRA BRANCA DO AMAPARI"),
    CALCOENE(1600204, "CALÇOENE"),
    CUTIAS(1600212, "CUTIAS"),
    FERREIRA_GOMES(1600238, "FERREIRA GOMES"),
    ITAUBAL(1600253, "ITAUBAL"),
    LARANJAL_DO_JARI(1600279, "LARANJAL DO JARI"),
    MACAPA(1600303, "MACAPÁ"),
    MAZAGAO(1600402, "MAZAGÃO"),
    OIAPOQUE(1600501, "OIAPOQUE"),
    PORTO_GRANDE(1600535, "PORTO GRANDE"),
    PRACUUBA(1600550, "PRACUÚBA"),
    SANTANA(1600600, "SANTANA"),
    TARTARUGALZINHO(1600709, "TARTARUGALZINHO"),
    VITORIA_DO_JARI(1600808, "VITÓRIA DO JARI");

    companion object {
        /**
         * Linear search: the first constant whose codigo equals the argument wins, and a code
         * missing from this enum, such as one from AC, yields null.
         */
        fun findByCod(codigo: Int): AP? = values().firstOrNull { it.codigo == codigo }
    }
}
