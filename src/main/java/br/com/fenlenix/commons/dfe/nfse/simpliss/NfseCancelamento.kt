/*
 * Reads a cancellation confirmation XML through one XPath object and exposes its fields as lazy
 * properties on nested classes that mirror the element nesting. Every nested class gets the same
 * XPath instance, and each property runs its query only on first access and then keeps the result.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.dfe.DFe
import br.com.fenlenix.commons.xpath.XPath

@Deprecated(
    "Não é mais utilizado esse tipo de mapeamento. Os xmls agora são transformados e convertidos para a classe br.com.fenlenix.commons.dfe.model.nfse.NfseCancelamento",
)
class NfseCancelamento(val xpath: XPath) : DFe(xpath, "NfseCancelamento") {

    /**
     * This is the only absolute path; the nested classes use "//" queries keyed on element names.
     */
    val versao: String? by lazy { xpath.getValue("/NfseCancelamento/@versao") }
    val confirmacao: Confirmacao by lazy { Confirmacao(xpath) }

    /**
     * Holds only the shared XPath, so building it does no XML work until a property is read.
     */
    class Confirmacao(private val xpath: XPath) {

        val id: String? by lazy { xpath.getValue("//Confirmacao/@Id") }
        val pedido: Pedido by lazy { Pedido(xpath) }
        val dataHoraCancelamento by lazy { xpath.getValue("//Confirmacao/DataHoraCancelamento") }

        class Pedido(private val xpath: XPath) {
            val infPedidoCancelamento: InfPedidoCancelamento by lazy { InfPedidoCancelamento(xpath) }

            class InfPedidoCancelamento(private val xpath: XPath) {
                val identificacaoNfse: IdentificacaoNfse by lazy { IdentificacaoNfse(xpath) }
                val codigoCancelamento by lazy { xpath.getValue("//InfPedidoCancelamento/CodigoCancelamento") }

                class IdentificacaoNfse(private val xpath: XPath) {
                    val numero by lazy { xpath.getValue("//IdentificacaoNfse/Numero") }
                    val cpfCnpj by lazy { CpfCnpj(xpath) }
                    val inscricaoMunicipal by lazy { xpath.getValue("//IdentificacaoNfse/InscricaoMunicipal") }
                    val codigoMunicipio by lazy { xpath.getValue("//IdentificacaoNfse/CodigoMunicipio") }

                    /**
                     * Cnpj and Cpf are queried separately, so reading one never depends on the
                     * other being present.
                     */
                    class CpfCnpj(private val xpath: XPath) {
                        val cnpj by lazy { xpath.getValue("//IdentificacaoNfse/CpfCnpj/Cnpj") }
                        val cpf by lazy { xpath.getValue("//IdentificacaoNfse/CpfCnpj/Cpf") }
                    }
                }
            }
        }
    }
}
