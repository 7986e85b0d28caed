/*
 * Serializes a Mensagem to JSON with Jackson and writes it to a file named after its chave.
 */
package br.com.fenlenix.agentes.integrador_rm

import br.com.fenlenix.agentes.integrador_rm.model.Mensagem
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.FileOutputStream
import java.nio.file.Path
import java.nio.file.Paths

class Writer {

    private val mapper = ObjectMapper()

    fun criarMensagemRetorno(message: Mensagem, path: Path) {
        // An existing file with that name is overwritten, and use closes the stream even if the
        // write fails.
        FileOutputStream(
            Paths.get(
                path.toString(),
                "${message.chave}.erp.json"
            ).toString()
        ).use { it.write(mapper.writeValueAsString(message).toByteArray()) }
    }
}
