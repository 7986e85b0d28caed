/*
 * Unchecked exception whose message quotes, in brackets, the full text of a rejected document.
 */
package br.com.fenlenix.agentes.integrador_rm.parser

import java.io.File

class DocumentoNaoTratadoException : RuntimeException {
    private var text: String

    override val message: String?
        get() = "O documento não é tratado pelo sistema: [$text]"

    /**
     * The byte and file constructors both decode as UTF-8 and then pass the text to the String
     * constructor.
     */
    constructor(byteArray: ByteArray) : this(String(byteArray))

    constructor(file: File) : this(file.readText())

    constructor(text: String) : super() {
        this.text = text
    }
}
