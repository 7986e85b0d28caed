/*
 * Maps a cancellation confirmation XML document onto nested mutable classes for Jackson XML
 * binding. The root holds a version attribute and a Confirmacao, and the Confirmacao holds the
 * Pedido and its timestamp. The Pedido wraps InfPedidoCancelamento, which identifies the NFS-e and
 * carries the cancellation code. Every field is nullable and starts as null, so elements missing
 * from the XML stay null.
 */
package br.com.fenlenix.commons.dfe.model.nfse

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * Unknown elements are skipped instead of failing deserialization, and each nested class repeats
 * this setting.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class NfseCancelamento {

    /**
     * Read from an XML attribute named versao rather than from a child element.
     */
    @JacksonXmlProperty(isAttribute = true)
    var versao: String? = null

    @JsonProperty("Confirmacao")
    var confirmacao: Confirmacao? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Confirmacao {

        @JacksonXmlProperty(isAttribute = true, localName = "Id")
        var id: String? = null

        @JsonProperty("Pedido")
        var pedido: Pedido? = null

        @JsonProperty("DataHora")
        var dataHora: String? = null

        @JsonIgnoreProperties(ignoreUnknown = true)
        class Pedido {

            @JsonProperty("InfPedidoCancelamento")
            var infPedidoCancelamento: InfPedidoCancelamento? = null

            @JsonIgnoreProperties(ignoreUnknown = true)
            class InfPedidoCancelamento {

                @JacksonXmlProperty(isAttribute = true, localName = "Id")
                var id: String? = null

                @JsonProperty("IdentificacaoNfse")
                var identificacaoNfse: IdentificacaoNfse? = null

                /**
                 * Kept as raw text and not converted to CodigoCancelamento here, while findByCod
                 * takes an Int.
                 */
                @JsonProperty("CodigoCancelamento")
                var codigoCancelamento: String? = null

                @JsonIgnoreProperties(ignoreUnknown = true)
                class IdentificacaoNfse {

                    @JsonProperty("Numero")
                    var numero: String? = null

                    @JsonProperty("CpfCnpj")
                    var cpfCnpj: CpfCnpj? = null

                    @JsonProperty("InscricaoMunicipal")
                    var inscricaoMunicipal: String? = null

                    @JsonProperty("CodigoMunicipio")
                    var codigoMunicipio: String? = null

                    @JsonIgnoreProperties(ignoreUnknown = true)
                    class CpfCnpj {

                        @JsonProperty("Cpf")
                        var cpf: String? = null

                        @JsonProperty("Cnpj")
                        var cnpj: String? = null
                    }
                }
            }
        }
    }
}
