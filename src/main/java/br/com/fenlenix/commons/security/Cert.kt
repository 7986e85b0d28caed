package br.com.fenlenix.commons.security

import java.security.KeyStore
import java.util.Date

import javax.net.ssl.KeyManager

interface Cert {

    /**
     * Senha para acesso ao certificado digital
     */
    val pass: String?

    /**
     * Provedor de chaves
     */
    val keyStore: KeyStore

    /**
     * Gerenciadores de chaves
     */
    val keyManagers: Array<KeyManager>

    /**
     * Data de início da validade do certificado digital
     */
    val dataValidadeInicio: Date?

    /**
     * Data de fim da validade do certificado digital
     */
    val dataValidadeFim: Date?

    /**
     * Proprietário do certificado digital
     */
    val proprietario: String?

    /**
     * CNPJ ou CPF do titular do certificado digital
     */
    val documentoTitular: String?

    /**
     * Número de série do certificado digital
     */
    val numeroSerie: String?

}
