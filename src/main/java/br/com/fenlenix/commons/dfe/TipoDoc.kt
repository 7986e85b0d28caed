package br.com.fenlenix.commons.dfe

import br.com.fenlenix.commons.xpath.XPath

/**
 * Document layouts, each recognised by its structural markers: XPath expressions over the document
 * with its namespaces stripped, all of which must select a node. An entry with no markers matches
 * nothing (no reader in the code describes that layout).
 */
enum class TipoDoc(private vararg val markers: String) {
    NFSE_ABRASF("/Nfse/InfNfse[DeclaracaoPrestacaoServico/InfDeclaracaoPrestacaoServico and PrestadorServico]"),
    NFSE_SIMPLISS("/Nfse[@versao]/InfNfse[DeclaracaoPrestacaoServico/InfDeclaracaoPrestacaoServico and Prestador]"),
    NFSE_ABRASF_V100(ABRASF_V100),
    NFSE_PR_CURITIBA(ABRASF_V100, "/Nfse/InfNfse/@Id"),
    NFSE_RS_PORTO_ALEGRE(ABRASF_V100, "/Nfse/@versao", "/Nfse/InfNfse/@id"),
    NFSE_SP_SAO_PAULO("//NFe/ChaveNFe/InscricaoPrestador"),
    NFSE_GINFES("/Nfse[IdentificacaoNfse and not(InfNfse)]"),
    NFSE_SOFTPLAN("/xmlNfpse"),
    NFSE_IPM,
    NFSE_GOVERNA,
    NFSE_BARUERISPWS,
    NFSE_ISSNETONLINE,
    NFSE_MIDAS,
    NFSE_CANC_ABRASF("/NfseCancelamento/Confirmacao[DataHora and Pedido/InfPedidoCancelamento/IdentificacaoNfse/CpfCnpj]"),
    NFSE_CANC_SIMPLISS("/NfseCancelamento[.//Confirmacao/DataHoraCancelamento and .//InfPedidoCancelamento/IdentificacaoNfse/CpfCnpj]"),
    NFSE_CANC_RS_PORTO_ALEGRE("/NfseCancelamento[.//Confirmacao/DataHora and .//Pedido/InfPedidoCancelamento/IdentificacaoNfse/Cnpj]"),
    NFSE_CANC_GINFES("/Cancelamento[Data and Motivo]"),
    NFSE_CANC_ABRASF_V100;

    fun isIt(xp: XPath): Boolean = markers.isNotEmpty() && markers.all { xp.exists(it) }

    fun isIt(byteArray: ByteArray): Boolean = isIt(XPath(byteArray))
}

/**
 * The ABRASF 1.00 NFS-e body, shared by the 1.00 layout and the municipal layouts built on it.
 */
private const val ABRASF_V100 = "/Nfse/InfNfse[Numero and IdentificacaoRps and Servico/Valores and " +
        "PrestadorServico/IdentificacaoPrestador/Cnpj and TomadorServico/IdentificacaoTomador/CpfCnpj and OrgaoGerador]"
