/*
 * Callable that queries ConstrucaoCivil/CodigoObra from xpath anew each time it is invoked.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.xpath.XPath

internal class ConstrucaoCivilCodigoObra(internal val xpath: XPath) : () -> String? by {
    xpath.getValue("//ConstrucaoCivil/CodigoObra")
}
