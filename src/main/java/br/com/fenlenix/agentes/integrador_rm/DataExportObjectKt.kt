@file:JvmName("DataExportObjectKt")

package br.com.fenlenix.agentes.integrador_rm

import javax.swing.text.MaskFormatter

fun String.aplicaMascaraCNPJ(): String {
    // Expects the 14 bare digits, for example "12345678000195" becomes "12.345.678/0001-95". Input
    // that doesn't fit the mask throws ParseException.
    val mask = MaskFormatter("##.###.###/####-##")
    mask.valueContainsLiteralCharacters = false
    return mask.valueToString(this)
}
