/*
 * Exposes values queried from the wrapped xpath, one per property; each lazy delegate runs its
 * query on first read and reuses that result.
 */
package br.com.fenlenix.commons.dfe.nfe

import br.com.fenlenix.commons.xpath.XPath

class ResEvento(
    val xpath: XPath
) {

    val versao by lazy { xpath.getValue("/resEvento/@versao") }
    
    /**
     * The // paths match at any depth, unlike versao's rooted path.
     */
    val cnpj by lazy { xpath.getValue("//CNPJ") }
    
    val cpf by lazy { xpath.getValue("//CPF") }
    
    val chNFe by lazy { xpath.getValue("//chNFe") }
    
    val dhEvento by lazy { xpath.getValue("//dhEvento") }
    
    val tpEvento by lazy { xpath.getValue("//tpEvento") }
    
    val nSeqEvento by lazy { xpath.getValue("//nSeqEvento") }
    
    val xEvento by lazy { xpath.getValue("//xEvento") }
    
    val dhRecbto by lazy { xpath.getValue("//dhRecbto") }
    
    val nProt by lazy { xpath.getValue("//nProt") }

}
