/*
 * Maps an NFS-e cancellation confirmation into nested objects whose values are read through XPath
 * lazily, each the first time it is accessed. Every nested class gets the same XPath instance from
 * the root. Each expression starts with "//", so each one is evaluated against the whole document
 * rather than against its parent element.
 */
package br.com.fenlenix.commons.dfe.nfse.pr.curitiba

import br.com.fenlenix.commons.dfe.DFe
import br.com.fenlenix.commons.xpath.XPath

@Deprecated("Não é mais utilizado esse tipo de mapeamento. Os xmls agora são transformados e convertidos para a classe br.com.fenlenix.commons.dfe.model.nfse.NfseCancelamento")
class NfseCancelamento(val xpath: XPath) : DFe(xpath, "NfseCancelamento") {
  
  /**
   * Built on first access; it keeps the same XPath instance, so later reads query the same
   * document.
   */
  val confirmacao by lazy {
    Confirmacao(xpath)
  }
  
  class Confirmacao(xpath: XPath) {
    val id by lazy { xpath.getValue("//Confirmacao/@id") }
    val pedido by lazy { Pedido(xpath) }
    val dataHoraCancelamento by lazy { xpath.getValue("//Confirmacao/DataHoraCancelamento") }
    
    class Pedido(xpath: XPath) {
      val infPedidoCancelamento by lazy { InfPedidoCancelamento(xpath) }
      
      class InfPedidoCancelamento(xpath: XPath) {
        val id by lazy { xpath.getValue("//Pedido/InfPedidoCancelamento/@id") }
        val identificacaoNfse by lazy { IdentificacaoNfse(xpath) }
        /**
         * This path is anchored at Confirmacao/Pedido, while the id above starts at Pedido.
         */
        val codigoCancelamento by lazy { xpath.getValue("//Confirmacao/Pedido/InfPedidoCancelamento/CodigoCancelamento") }
        
        class IdentificacaoNfse(xpath: XPath) {
          /**
           * These expressions match InfPedidoCancelamento anywhere in the document, not only under
           * Confirmacao.
           */
          val numero by lazy { xpath.getValue("//InfPedidoCancelamento/IdentificacaoNfse/Numero") }
          val cnpj by lazy { xpath.getValue("//InfPedidoCancelamento/IdentificacaoNfse/Cnpj") }
          val inscricaoMunicipal by lazy { xpath.getValue("//InfPedidoCancelamento/IdentificacaoNfse/InscricaoMunicipal") }
          val codigoMunicipio by lazy { xpath.getValue("//InfPedidoCancelamento/IdentificacaoNfse/CodigoMunicipio") }
        }
      }
    }
  }
}
