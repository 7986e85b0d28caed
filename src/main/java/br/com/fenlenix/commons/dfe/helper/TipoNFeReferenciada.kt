/*
 * Lists the kinds of referenced document, each paired with the XML tag name for that reference.
 */
package br.com.fenlenix.commons.dfe.helper

enum class TipoNFeReferenciada(val tag: String) {

    REF_NFE("refNFe"),

    REF_NFP("refNFP"),

    REF_CTE("refCTe"),

    REF_ECF("refECF");

}
