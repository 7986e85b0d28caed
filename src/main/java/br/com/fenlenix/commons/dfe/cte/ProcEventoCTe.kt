/*
 * Lazily builds EventoCTe and RetEventoCTe views that both read the same wrapped XPath document.
 */
package br.com.fenlenix.commons.dfe.cte

import br.com.fenlenix.commons.xpath.XPath

/**
 * Wrapper for procEventoCTe
 */
class ProcEventoCTe(val xpath: XPath) {
    val eventoCTe: EventoCTe by lazy { EventoCTe(xpath) }
    val retEventoCTe: RetEventoCTe by lazy { RetEventoCTe(xpath) }
}
