/*
 * Exposes a São Paulo service invoice as read-only string fields drawn from one XPath over its
 * XML. The top-level class hands that XPath, along with the name "NFe", to its DFe base. Flat
 * fields query a single element name through getValue. Grouped fields such as the invoice key, the
 * receipt key, the parties' IDs and the addresses are nested classes that share the same XPath.
 * Every field is lazy, so no query runs until a caller reads it, and each one runs at most once
 * per instance.
 */
package br.com.fenlenix.commons.dfe.nfse.sp.sao_paulo

import br.com.fenlenix.commons.dfe.DFe
import br.com.fenlenix.commons.xpath.XPath

/**
 * The suppression only silences IDE spell-check warnings on the Portuguese names. The deprecation
 * makes call sites warn but leaves this class fully working.
 */
@Suppress("SpellCheckingInspection")
@Deprecated(
    message = "Não é mais utilizado esse tipo de mapeamento. " +
            "Os xmls agora são transformados e convertidos para a classe " +
            "br.com.fenlenix.commons.dfe.model.nfse.Nfse"
)
/**
 * The XPath is a public property and is also passed to DFe, so any code holding this object can
 * run further queries on the same document.
 */
class NFe(val xpath: XPath) : DFe(xpath, "NFe") {

    /**
     * The default lazy mode synchronizes the first computation, so threads that read together
     * still build one ChaveNFe. Each later read returns that cached instance.
     */
    val chaveNFe by lazy { ChaveNFe(xpath) }

    /**
     * The constructor argument is not stored as a property. It is captured by the lazy lambdas
     * below and stays reachable through them until every field has been read.
     */
    class ChaveNFe(xpath: XPath) {
        val inscricaoPrestador by lazy { xpath.chaveNfeInscricaoPrestador }

        val numeroNFe by lazy { xpath.chaveNfeNumeroNFe }

        val codigoVerificacao by lazy { xpath.chaveNfeCodigoVerificacao }

    }

    /**
     * The "//" prefix matches the element at any depth in the document, so these queries do not
     * depend on where the element sits.
     */
    val dataEmissaoNFe by lazy { xpath.getValue("//DataEmissaoNFe") }
    val numeroLote by lazy { xpath.getValue("//NumeroLote") }

    /**
     * The receipt-key group reads through its own XPath extensions rather than a bare
     * "//InscricaoPrestador". That name would also match the element under the invoice key.
     */
    val chaveRPS by lazy { ChaveRPS(xpath) }

    /**
     * The same capture-and-defer pattern as ChaveNFe applies here, and to every nested class
     * below.
     */
    class ChaveRPS(xpath: XPath) {
        val inscricaoPrestador by lazy { xpath.chaveRpsInscricaoPrestador }

        val serieRPS by lazy { xpath.chaveRpsSerieRPS }

        val numeroRPS by lazy { xpath.chaveRpsNumeroRPS }

    }

    val tipoRPS by lazy { xpath.getValue("//TipoRPS") }
    val dataEmissaoRPS by lazy { xpath.getValue("//DataEmissaoRPS") }

    /**
     * Each cached holder gives both the CNPJ and the CPF accessor, whichever of the two the
     * document actually fills.
     */
    val cpfcnpjPrestador by lazy { CPFCNPJPrestador(xpath) }

    class CPFCNPJPrestador(xpath: XPath) {
        val cnpj by lazy { xpath.cpfcnpjPrestadorCnpj }

        val cpf by lazy { xpath.cpfcnpjPrestadorCpf }

    }

    val razaoSocialPrestador by lazy { xpath.getValue("//RazaoSocialPrestador") }

    val enderecoPrestador by lazy { EnderecoPrestador(xpath) }

    class EnderecoPrestador(xpath: XPath) {
        val tipoLogradouro by lazy { xpath.enderecoPrestadorTipoLogradouro }

        val logradouro by lazy { xpath.enderecoPrestadorLogradouro }

        val numeroEndereco by lazy { xpath.enderecoPrestadorNumeroEndereco }

        val complementoEndereco by lazy { xpath.enderecoPrestadorComplementoEndereco }

        val bairro by lazy { xpath.enderecoPrestadorBairro }

        val cidade by lazy { xpath.enderecoPrestadorCidade }

        val uf by lazy { xpath.enderecoPrestadorUf }

        val cep by lazy { xpath.enderecoPrestadorCep }

    }

    val emailPrestador by lazy { xpath.getValue("//EmailPrestador") }
    val statusNFe by lazy { xpath.getValue("//StatusNFe") }
    val dataCancelamento by lazy { xpath.getValue("//DataCancelamento") }
    val tributacaoNFe by lazy { xpath.getValue("//TributacaoNFe") }
    val opcaoSimples by lazy { xpath.getValue("//OpcaoSimples") }
    val numeroGuia by lazy { xpath.getValue("//NumeroGuia") }
    val dataQuitacaoGuia by lazy { xpath.getValue("//DataQuitacaoGuia") }
    /**
     * Monetary and rate values stay as the strings that getValue returns. Any number conversion or
     * rounding is left to callers.
     */
    val valorServicos by lazy { xpath.getValue("//ValorServicos") }
    val valorDeducoes by lazy { xpath.getValue("//ValorDeducoes") }
    val valorPIS by lazy { xpath.getValue("//ValorPIS") }
    val valorCOFINS by lazy { xpath.getValue("//ValorCOFINS") }
    val valorINSS by lazy { xpath.getValue("//ValorINSS") }
    val valorIR by lazy { xpath.getValue("//ValorIR") }
    val valorCSLL by lazy { xpath.getValue("//ValorCSLL") }
    val codigoServico by lazy { xpath.getValue("//CodigoServico") }
    val aliquotaServicos by lazy { xpath.getValue("//AliquotaServicos") }
    val valorISS by lazy { xpath.getValue("//ValorISS") }
    val valorCredito by lazy { xpath.getValue("//ValorCredito") }
    val issRetido by lazy { xpath.getValue("//ISSRetido") }

    /**
     * The taker's ID and address groups mirror the provider's. They use separate extensions so
     * each one reads its own party's elements.
     */
    val cpfcnpjTomador by lazy { CPFCNPJTomador(xpath) }

    class CPFCNPJTomador(xpath: XPath) {
        val cnpj by lazy { xpath.cpfcnpjTomadorCnpj }

        val cpf by lazy { xpath.cpfcnpjTomadorCpf }

    }

    val inscricaoMunicipalTomador by lazy { xpath.getValue("//InscricaoMunicipalTomador") }
    val inscricaoEstadualTomador by lazy { xpath.getValue("//InscricaoEstadualTomador") }
    val razaoSocialTomador by lazy { xpath.getValue("//RazaoSocialTomador") }
    val enderecoTomador by lazy { EnderecoTomador(xpath) }

    class EnderecoTomador(xpath: XPath) {
        val tipoLogradouro by lazy { xpath.enderecoTomadorTipoLogradouro }

        val logradouro by lazy { xpath.enderecoTomadorLogradouro }

        val numeroEndereco by lazy { xpath.enderecoTomadorNumeroEndereco }

        val complementoEndereco by lazy { xpath.enderecoTomadorComplementoEndereco }

        val bairro by lazy { xpath.enderecoTomadorBairro }

        val cidade by lazy { xpath.enderecoTomadorCidade }

        val uf by lazy { xpath.enderecoTomadorUf }

        val cep by lazy { xpath.enderecoTomadorCep }

    }

    val emailTomador by lazy { xpath.getValue("//EmailTomador") }

    /**
     * The intermediary group is built on first access like the others, even when the document has
     * no intermediary section.
     */
    val cpfcnpjIntermediario by lazy { CPFCNPJIntermediario(xpath) }

    class CPFCNPJIntermediario(xpath: XPath) {

        val cnpj by lazy { xpath.cpfcnpjIntermediarioCnpj }

        val cpf by lazy { xpath.cpfcnpjIntermediarioCpf }

    }

    /**
     * The intermediary's municipal registration, ISS-withheld flag and email are flat "//"
     * lookups, unlike its grouped IDs.
     */
    val inscricaoMunicipalIntermediario by lazy { xpath.getValue("//InscricaoMunicipalIntermediario") }
    val issRetidoIntermediario by lazy { xpath.getValue("//ISSRetidoIntermediario") }
    val emailIntermediario by lazy { xpath.getValue("//EmailIntermediario") }
    val discriminacao by lazy { xpath.getValue("//Discriminacao") }
    val valorCargaTributaria by lazy { xpath.getValue("//ValorCargaTributaria") }
    val percentualCargaTributaria by lazy { xpath.getValue("//PercentualCargaTributaria") }
    val fonteCargaTributaria by lazy { xpath.getValue("//FonteCargaTributaria") }
    val codigoCEI by lazy { xpath.getValue("//CodigoCEI") }
    val matriculaObra by lazy { xpath.getValue("//MatriculaObra") }
    val municipioPrestacao by lazy { xpath.getValue("//MunicipioPrestacao") }
    val numeroEncapsulamento by lazy { xpath.getValue("//NumeroEncapsulamento") }
    /**
     * Reading a field for an element the document lacks gives whatever getValue returns for no
     * match. That result is then cached like any other value.
     */
    val valorTotalRecebido by lazy { xpath.getValue("//ValorTotalRecebido") }

}
