/*
 * Reads fields of a service invoice from the XML behind an XPath object, one lazily evaluated
 * property per element, grouped into nested classes that mirror the element tree under /Nfse. Nfse
 * hands the same XPath to DFe together with the name "Nfse", and then to every group class it
 * creates. No field is read until it is first accessed, and each lazy property queries the
 * document once and then keeps that result. Every path is written out in full from /Nfse rather
 * than relative to its parent group, so moving or renaming an element means editing each string
 * that contains it.
 */
package br.com.fenlenix.commons.dfe.nfse.ginfes

import br.com.fenlenix.commons.dfe.DFe
import br.com.fenlenix.commons.xpath.XPath

/**
 * Marked deprecated in favour of the model class named in the annotation, so new reading logic
 * belongs there. The class holds no state of its own beyond the XPath and the cached lazy results,
 * and it never writes to the document.
 */
@Deprecated("Não é mais utilizado esse tipo de mapeamento. Os xmls agora são transformados e convertidos para a classe br.com.fenlenix.commons.dfe.model.nfse.Nfse")
class Nfse(val xpath: XPath) : DFe(xpath, "Nfse") {
    /**
     * Group properties only construct the nested object on first access. No query runs until one
     * of that object's own fields is read. The same object is then returned on every later access
     * of this Nfse.
     */
    val identificacaoNfse by lazy { IdentificacaoNfse(xpath) }

    /**
     * The value is whatever getValue returns for the path, with no date parsing or validation
     * here. Callers must interpret the format themselves.
     */
    val dataEmissao by lazy { xpath.getValue("/Nfse/DataEmissao") }

    val identificacaoRps by lazy { IdentificacaoRps(xpath) }

    val dataEmissaoRps by lazy { xpath.getValue("/Nfse/DataEmissaoRps") }

    val naturezaOperacao by lazy { xpath.getValue("/Nfse/NaturezaOperacao") }

    val regimeEspecialTributacao by lazy { xpath.getValue("/Nfse/RegimeEspecialTributacao") }

    val optanteSimplesNacional by lazy { xpath.getValue("/Nfse/OptanteSimplesNacional") }

    val incetivadorCultural by lazy { xpath.getValue("/Nfse/IncetivadorCultural") }

    val competencia by lazy { xpath.getValue("/Nfse/Competencia") }

    /**
     * Accessing this always yields an object, whether or not the document has a NfseSubstituida
     * element, because the constructor only captures the XPath. Whether a substituted note exists
     * shows up only through what its fields return.
     */
    val nfseSubstituida by lazy { NfseSubstituida(xpath) }

    val outrasInformacoes by lazy { xpath.getValue("/Nfse/OutrasInformacoes") }

    val servico by lazy { Servico(xpath) }

    val valorCredito by lazy { xpath.getValue("/Nfse/ValorCredito") }

    val prestadorServico by lazy { PrestadorServico(xpath) }

    val tomadorServico by lazy { TomadorServico(xpath) }

    /**
     * Like nfseSubstituida, this always returns an object. Absence of an intermediary can only be
     * detected from the values its fields read.
     */
    val intermediarioServico by lazy { IntermediarioServico(xpath) }

    val orgaoGerador by lazy { OrgaoGerador(xpath) }

    val construcaoCivil by lazy { ConstrucaoCivil(xpath) }


    /**
     * Nested classes are not inner: they take the XPath as a plain constructor parameter, captured
     * by their lazy lambdas. So they hold no reference to the enclosing Nfse and can be built from
     * any XPath.
     */
    class IdentificacaoNfse(xpath: XPath) {
        val numero by lazy { xpath.getValue("/Nfse/IdentificacaoNfse/Numero") }

        val codigoVerificacao by lazy { xpath.getValue("/Nfse/IdentificacaoNfse/CodigoVerificacao") }
    }

    class IdentificacaoRps(xpath: XPath) {
        val numero by lazy { xpath.getValue("/Nfse/IdentificacaoRps/Numero") }

        val serie by lazy { xpath.getValue("/Nfse/IdentificacaoRps/Serie") }

        val tipo by lazy { xpath.getValue("/Nfse/IdentificacaoRps/Tipo") }
    }

    class NfseSubstituida(xpath: XPath) {
        val numero by lazy { xpath.getValue("/Nfse/NfseSubstituida/Numero") }

        val codigoVerificacao by lazy { xpath.getValue("/Nfse/NfseSubstituida/CodigoVerificacao") }
    }

    class Servico(xpath: XPath) {
        /**
         * Valores receives the same XPath, not a sub-node. Its paths repeat the full /Nfse/Servico
         * prefix.
         */
        val valores by lazy { Valores(xpath) }

        val itemListaServico by lazy { xpath.getValue("/Nfse/Servico/ItemListaServico") }

        val codigoCnae by lazy { xpath.getValue("/Nfse/Servico/CodigoCnae") }

        val codigoTributacaoMunicipio by lazy { xpath.getValue("/Nfse/Servico/CodigoTributacaoMunicipio") }

        val discriminacao by lazy { xpath.getValue("/Nfse/Servico/Discriminacao") }

        val municipioPrestacaoServico by lazy { xpath.getValue("/Nfse/Servico/MunicipioPrestacaoServico") }

        /**
         * Amounts, rates and the IssRetido flag are returned exactly as getValue gives them. No
         * conversion, rounding or check that the totals add up happens in this class.
         */
        class Valores(xpath: XPath) {
            val valorServicos by lazy { xpath.getValue("/Nfse/Servico/Valores/ValorServicos") }

            val valorDeducoes by lazy { xpath.getValue("/Nfse/Servico/Valores/ValorDeducoes") }

            val valorPis by lazy { xpath.getValue("/Nfse/Servico/Valores/ValorPis") }

            val valorCofins by lazy { xpath.getValue("/Nfse/Servico/Valores/ValorCofins") }

            val valorInss by lazy { xpath.getValue("/Nfse/Servico/Valores/ValorInss") }

            val valorIr by lazy { xpath.getValue("/Nfse/Servico/Valores/ValorIr") }

            val valorCsll by lazy { xpath.getValue("/Nfse/Servico/Valores/ValorCsll") }

            val issRetido by lazy { xpath.getValue("/Nfse/Servico/Valores/IssRetido") }

            val valorIss by lazy { xpath.getValue("/Nfse/Servico/Valores/ValorIss") }

            val outrasRetencoes by lazy { xpath.getValue("/Nfse/Servico/Valores/OutrasRetencoes") }

            val baseCalculo by lazy { xpath.getValue("/Nfse/Servico/Valores/BaseCalculo") }

            val aliquota by lazy { xpath.getValue("/Nfse/Servico/Valores/Aliquota") }

            val valorLiquidoNfse by lazy { xpath.getValue("/Nfse/Servico/Valores/ValorLiquidoNfse") }

            val valorIssRetido by lazy { xpath.getValue("/Nfse/Servico/Valores/ValorIssRetido") }

            val descontoCondicionado by lazy { xpath.getValue("/Nfse/Servico/Valores/DescontoCondicionado") }

            val descontoIncondicionado by lazy { xpath.getValue("/Nfse/Servico/Valores/DescontoIncondicionado") }
        }
    }

    /**
     * The provider's identification, address and contact are separate lazily created groups. Each
     * is built only when its property is first read.
     */
    class PrestadorServico(xpath: XPath) {
        val identificacaoPrestador by lazy { IdentificacaoPrestador(xpath) }

        val razaoSocial by lazy { xpath.getValue("/Nfse/PrestadorServico/RazaoSocial") }

        val nomeFantasia by lazy { xpath.getValue("/Nfse/PrestadorServico/NomeFantasia") }

        val endereco by lazy { Endereco(xpath) }

        val contato by lazy { Contato(xpath) }

        class IdentificacaoPrestador(xpath: XPath) {
            val cnpj by lazy { xpath.getValue("/Nfse/PrestadorServico/IdentificacaoPrestador/Cnpj") }

            val inscricaoMunicipal by lazy { xpath.getValue("/Nfse/PrestadorServico/IdentificacaoPrestador/InscricaoMunicipal") }
        }

        /**
         * This Endereco, and Contato below, share names with the classes under TomadorServico but
         * are distinct types with PrestadorServico paths. Editing one leaves the other unchanged.
         */
        class Endereco(xpath: XPath) {
            val endereco by lazy { xpath.getValue("/Nfse/PrestadorServico/Endereco/Endereco") }

            val numero by lazy { xpath.getValue("/Nfse/PrestadorServico/Endereco/Numero") }

            val complemento by lazy { xpath.getValue("/Nfse/PrestadorServico/Endereco/Complemento") }

            val bairro by lazy { xpath.getValue("/Nfse/PrestadorServico/Endereco/Bairro") }

            val cidade by lazy { xpath.getValue("/Nfse/PrestadorServico/Endereco/Cidade") }

            val estado by lazy { xpath.getValue("/Nfse/PrestadorServico/Endereco/Estado") }

            val cep by lazy { xpath.getValue("/Nfse/PrestadorServico/Endereco/Cep") }
        }

        class Contato(xpath: XPath) {
            val telefone by lazy { xpath.getValue("/Nfse/PrestadorServico/Contato/Telefone") }

            val email by lazy { xpath.getValue("/Nfse/PrestadorServico/Contato/Email") }
        }
    }

    class TomadorServico(xpath: XPath) {
        val identificacaoTomador by lazy { IdentificacaoTomador(xpath) }

        val razaoSocial by lazy { xpath.getValue("/Nfse/TomadorServico/RazaoSocial") }

        val endereco by lazy { Endereco(xpath) }

        val contato by lazy { Contato(xpath) }

        class IdentificacaoTomador(xpath: XPath) {
            val cpfCnpj by lazy { CpfCnpj(xpath) }

            val inscricaoMunicipal by lazy { xpath.getValue("/Nfse/TomadorServico/IdentificacaoTomador/InscricaoMunicipal") }

            /**
             * Both cpf and cnpj are exposed and read independently. Nothing here decides which of
             * the two the document actually carries.
             */
            class CpfCnpj(xpath: XPath) {
                val cpf by lazy { xpath.getValue("/Nfse/TomadorServico/IdentificacaoTomador/CpfCnpj/Cpf") }

                val cnpj by lazy { xpath.getValue("/Nfse/TomadorServico/IdentificacaoTomador/CpfCnpj/Cnpj") }
            }
        }

        /**
         * Reads the buyer's address under /Nfse/TomadorServico. Its field set matches the
         * provider's Endereco, but the two are kept as separate types.
         */
        class Endereco(xpath: XPath) {
            val endereco by lazy { xpath.getValue("/Nfse/TomadorServico/Endereco/Endereco") }

            val numero by lazy { xpath.getValue("/Nfse/TomadorServico/Endereco/Numero") }

            val complemento by lazy { xpath.getValue("/Nfse/TomadorServico/Endereco/Complemento") }

            val bairro by lazy { xpath.getValue("/Nfse/TomadorServico/Endereco/Bairro") }

            val cidade by lazy { xpath.getValue("/Nfse/TomadorServico/Endereco/Cidade") }

            val estado by lazy { xpath.getValue("/Nfse/TomadorServico/Endereco/Estado") }

            val cep by lazy { xpath.getValue("/Nfse/TomadorServico/Endereco/Cep") }
        }

        class Contato(xpath: XPath) {
            val telefone by lazy { xpath.getValue("/Nfse/TomadorServico/Contato/Telefone") }

            val email by lazy { xpath.getValue("/Nfse/TomadorServico/Contato/Email") }
        }
    }

    class IntermediarioServico(xpath: XPath) {
        val razaoSocial by lazy { xpath.getValue("/Nfse/IntermediarioServico/RazaoSocial") }

        val cnpj by lazy { xpath.getValue("/Nfse/IntermediarioServico/Cnpj") }

        val inscricaoMunicipal by lazy { xpath.getValue("/Nfse/IntermediarioServico/InscricaoMunicipal") }
    }

    class OrgaoGerador(xpath: XPath) {
        val codigoMunicipio by lazy { xpath.getValue("/Nfse/OrgaoGerador/CodigoMunicipio") }

        val uf by lazy { xpath.getValue("/Nfse/OrgaoGerador/Uf") }
    }

    /**
     * Both construction-work fields are read from the same XPath as everything above. Like the
     * other groups, this object exists even when the element is absent.
     */
    class ConstrucaoCivil(xpath: XPath) {
        val codigoObra by lazy { xpath.getValue("/Nfse/ConstrucaoCivil/CodigoObra") }
        val art by lazy { xpath.getValue("/Nfse/ConstrucaoCivil/Art") }
    }
}
