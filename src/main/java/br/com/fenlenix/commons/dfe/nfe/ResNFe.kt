/*
 * Exposes values queried from the wrapped xpath; each lazy delegate runs its query on first read
 * and caches it, so unread properties cost nothing.
 */
package br.com.fenlenix.commons.dfe.nfe

import br.com.fenlenix.commons.xpath.XPath

class ResNFe(
    val xpath: XPath
) {
    
    /**
     * Only this path names the root element; the // paths below match at any depth.
     */
    val versao by lazy { xpath.getValue("/resNFe/@versao") }
    
    val chNFe by lazy { xpath.getValue("//chNFe") }
    
    val cnpj by lazy { xpath.getValue("//CNPJ") }
    
    val cpf by lazy { xpath.getValue("//CPF") }
    
    val xNome by lazy { xpath.getValue("//xNome") }
    
    val ie by lazy { xpath.getValue("//IE") }
    
    val dhEmi by lazy { xpath.getValue("//dhEmi") }
    
    val tpNF by lazy { xpath.getValue("//tpNF") }
    
    val vNF by lazy { xpath.getValue("//vNF") }
    
    val digVal by lazy { xpath.getValue("//digVal") }
    
    val dhRecbto by lazy { xpath.getValue("//dhRecbto") }
    
    val nProt by lazy { xpath.getValue("//nProt") }
    
    val cSitNFe by lazy { xpath.getValue("//cSitNFe") }

}
