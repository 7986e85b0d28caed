/*
 * Exposes a cancellation-confirmation XML as a tree of nested objects whose properties read single
 * values through XPath queries. Every nested class receives the same XPath instance, so each query
 * runs against the whole document rather than a subtree. Each property is computed by `lazy` on
 * first access and cached afterwards.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.dfe.DFe
import br.com.fenlenix.commons.xpath.XPath

@Deprecated(
    "Não é mais utilizado esse tipo de mapeamento. " +
            "Os xmls agora são transformados e convertidos para a classe br.com.fenlenix.commons.dfe.model.nfse.NfseCancelamento"
)
class NfseCancelamento(val xpath: XPath) : DFe(xpath, "NfseCancelamento") {

    /**
     * Absolute path, so it reads the attribute of the root element only.
     */
    val versao by lazy {
        xpath.getValue("/NfseCancelamento/@versao")
    }

    val confirmacao by lazy {
        Confirmacao(xpath)
    }


    /**
     * Built from the full document's XPath, so its descendant "//" queries are not scoped to any
     * Confirmacao element.
     */
    class Confirmacao(xpath: XPath) {

        val pedido by lazy {
            Pedido(xpath)
        }

        val dataHora by lazy {
            xpath.getValue("//Confirmacao/DataHora")
        }

        class Pedido(xpath: XPath) {

            val infPedidoCancelamento by lazy {
                InfPedidoCancelamento(xpath)
            }

            class InfPedidoCancelamento(xpath: XPath) {

                val id by lazy {
                    xpath.getValue("//InfPedidoCancelamento/@Id")
                }

                val identificacaoNfse by lazy {
                    IdentificacaoNfse(xpath)
                }

                val codigoCancelamento by lazy {
                    // Unlike the neighbouring queries, this one also requires a Pedido parent.
                    xpath.getValue("//Pedido/InfPedidoCancelamento/CodigoCancelamento")
                }


                /**
                 * Each field runs its own query against the full document, so reading one field
                 * never evaluates the others.
                 */
                class IdentificacaoNfse(xpath: XPath) {

                    val numero by lazy {
                        xpath.getValue("//InfPedidoCancelamento/IdentificacaoNfse/Numero")
                    }

                    val cnpj by lazy {
                        xpath.getValue("//InfPedidoCancelamento/IdentificacaoNfse/Cnpj")
                    }

                    val inscricaoMunicipal by lazy {
                        xpath.getValue("//InfPedidoCancelamento/IdentificacaoNfse/InscricaoMunicipal")
                    }

                    val codigoMunicipio by lazy {
                        xpath.getValue("//InfPedidoCancelamento/IdentificacaoNfse/CodigoMunicipio")
                    }
                }

            }

        }
    }

}
