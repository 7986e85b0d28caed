/*
 * Maps a cancelled NFS-e XML document to a tree of nested objects, each reading its fields from
 * the same shared XPath evaluator. Every property is lazy, so its expression runs only on first
 * access and the result is reused after that. Child objects are built from the parent's evaluator
 * rather than a sub-node, so nesting does not narrow what a query sees.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.dfe.DFe
import br.com.fenlenix.commons.xpath.XPath

@Deprecated("Não é mais utilizado esse tipo de mapeamento. Os xmls agora são transformados e convertidos para a classe br.com.fenlenix.commons.dfe.model.nfse.NfseCancelamento")
class NfseCancelamento(val xpath: XPath) : DFe(xpath, "NfseCancelamento") {
    /**
     * This is the only absolute path from the root element; the other fields use "//" and so match
     * their element anywhere in the document.
     */
    val versao by lazy { xpath.getValue("/NfseCancelamento/@versao") }
    val confirmacao by lazy { Confirmacao(xpath) }

    class Confirmacao(private val xpath: XPath) {
        /**
         * Because the search starts from the whole document, this depends on the document's
         * structure, not on this class's position in the tree.
         */
        val id by lazy { xpath.getValue("//Confirmacao/@Id") }
        val pedido by lazy { Pedido(xpath) }
        val dataHora by lazy { xpath.getValue("//Confirmacao/DataHora") }

        class Pedido(private val xpath: XPath) {
            val infPedidoCancelamento by lazy { InfPedidoCancelamento(xpath) }

            class InfPedidoCancelamento(private val xpath: XPath) {
                val identificacaoNfse by lazy { IdentificacaoNfse(xpath) }
                val codigoCancelamento by lazy { xpath.getValue("//InfPedidoCancelamento/CodigoCancelamento") }

                class IdentificacaoNfse(private val xpath: XPath) {
                    val numero by lazy { xpath.getValue("//IdentificacaoNfse/Numero") }
                    val cpfCnpj by lazy { CpfCnpj(xpath) }
                    val inscricaoMunicipal by lazy { xpath.getValue("//IdentificacaoNfse/InscricaoMunicipal") }
                    val codigoMunicipio by lazy { xpath.getValue("//IdentificacaoNfse/CodigoMunicipio") }

                    class CpfCnpj(private val xpath: XPath) {
                        /**
                         * The Cnpj and Cpf paths are evaluated independently of each other, each
                         * on its own first access.
                         */
                        val cnpj by lazy { xpath.getValue("//IdentificacaoNfse/CpfCnpj/Cnpj") }
                        val cpf by lazy { xpath.getValue("//IdentificacaoNfse/CpfCnpj/Cpf") }
                    }
                }
            }
        }
    }
}
