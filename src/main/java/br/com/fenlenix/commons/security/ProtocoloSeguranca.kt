package br.com.fenlenix.commons.security

object ProtocoloSeguranca {
    /**
     * Informa o protocolo de seguranca para encriptacao da comunicacao.
     */
    var protocolo = "TLSv1"
}
