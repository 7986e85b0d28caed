/*
 * Exposes the fields of an Nfse XML document as nullable strings, each read on demand through
 * XPath expressions. Nfse passes its XPath to DFe with the name "Nfse" and to InfNfse, and every
 * nested class receives that same XPath object, so each path string is written from one common
 * context and repeats its parent group's prefix. Every property is a Kotlin lazy delegate: nothing
 * is read until first access, the result is then cached for the object's lifetime, and each read
 * calls xpath.reader() anew. For example, nfse.infNfse.servico.valores.valorIss builds InfNfse,
 * Servico and Valores once each, then reads "Servico/Valores/ValorIss".
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf.v100

import br.com.fenlenix.commons.dfe.DFe
import br.com.fenlenix.commons.xpath.XPath

/**
 * The annotation only makes callers get a compiler warning that points to
 * br.com.fenlenix.commons.dfe.model.nfse.Nfse; it changes no behaviour, so the readers below still
 * work as written.
 */
@Deprecated("Não é mais utilizado esse tipo de mapeamento. " +
            "Os xmls agora são transformados e convertidos para a classe br.com.fenlenix.commons.dfe.model.nfse.Nfse")
/**
 * Because the constructor is internal, only code in the same module can create an Nfse. The same
 * XPath is kept as a public property and also handed to DFe along with the name "Nfse".
 */
class Nfse internal constructor(val xpath: XPath) : DFe(xpath, "Nfse") {
    /**
     * InfNfse gets the unchanged XPath rather than one narrowed to a child element, so its paths,
     * such as "Numero", resolve against the same context that Nfse itself uses.
     */
    val infNfse: InfNfse by lazy { InfNfse(xpath) }

    /**
     * Constructing InfNfse reads nothing from the XML, because its child groups are also lazy and
     * only wrap the XPath until one of their fields is touched.
     */
    class InfNfse internal constructor(xpath: XPath) {
        /**
         * This is the only field read with readAtributo, while every other field uses readString.
         * The name "id" is passed with no path prefix.
         */
        val id: String? by lazy { xpath.reader().readAtributo("id") }
        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses compute the value
         * once. If the read throws, the exception reaches the caller and the next access tries
         * again rather than caching the failure.
         */
        val numero: String? by lazy { xpath.reader().readString("Numero") }
        val codigoVerificacao: String? by lazy { xpath.reader().readString("CodigoVerificacao") }
        val dataEmissao: String? by lazy { xpath.reader().readString("DataEmissao") }
        /**
         * Only a wrapper is built here. Each of its three fields reads its own
         * "IdentificacaoRps/..." path on first access.
         */
        val identificacaoRps: IdentificacaoRps by lazy { IdentificacaoRps(xpath) }
        val dataEmissaoRps: String? by lazy { xpath.reader().readString("DataEmissaoRps") }
        val naturezaOperacao: String? by lazy { xpath.reader().readString("NaturezaOperacao") }
        val regimeEspecialTributacao: String? by lazy { xpath.reader().readString("RegimeEspecialTributacao") }
        val optanteSimplesNacional: String? by lazy { xpath.reader().readString("OptanteSimplesNacional") }
        val incentivadorCultural: String? by lazy { xpath.reader().readString("IncentivadorCultural") }
        val competencia: String? by lazy { xpath.reader().readString("Competencia") }
        /**
         * This is read as a single string, unlike the nested groups, so any child elements under
         * NfseSubstituida are not mapped separately here.
         */
        val nfseSubstituida: String? by lazy { xpath.reader().readString("NfseSubstituida") }
        val outrasInformacoes: String? by lazy { xpath.reader().readString("OutrasInformacoes") }
        val servico: Servico by lazy { Servico(xpath) }
        val valorCredito: String? by lazy { xpath.reader().readString("ValorCredito") }
        val prestadorServico: PrestadorServico by lazy { PrestadorServico(xpath) }
        val tomadorServico: TomadorServico by lazy { TomadorServico(xpath) }
        val intermediarioServico: IntermediarioServico by lazy { IntermediarioServico(xpath) }
        val orgaoGerador: OrgaoGerador by lazy { OrgaoGerador(xpath) }
        val construcaoCivil: ConstrucaoCivil by lazy { ConstrucaoCivil(xpath) }

        /**
         * Nested groups spell out the full path from the shared context. So numero here reads
         * "IdentificacaoRps/Numero", while InfNfse.numero reads plain "Numero", and the two are
         * different fields despite sharing a property name.
         */
        class IdentificacaoRps internal constructor(xpath: XPath) {
            val numero: String? by lazy { xpath.reader().readString("IdentificacaoRps/Numero") }
            val serie: String? by lazy { xpath.reader().readString("IdentificacaoRps/Serie") }
            val tipo: String? by lazy { xpath.reader().readString("IdentificacaoRps/Tipo") }
        }

        /**
         * Servico's own fields use the "Servico/" prefix, and its Valores group goes one level
         * deeper with "Servico/Valores/".
         */
        class Servico internal constructor(xpath: XPath) {
            val valores: Valores by lazy { Valores(xpath) }
            val itemListaServico: String? by lazy { xpath.reader().readString("Servico/ItemListaServico") }
            val codigoCnae: String? by lazy { xpath.reader().readString("Servico/CodigoCnae") }
            val codigoTributacaoMunicipio: String? by lazy { xpath.reader().readString("Servico/CodigoTributacaoMunicipio") }
            val discriminacao: String? by lazy { xpath.reader().readString("Servico/Discriminacao") }
            val codigoMunicipio: String? by lazy { xpath.reader().readString("Servico/CodigoMunicipio") }

            /**
             * Money amounts and rates stay as raw strings. Nothing here parses, rounds or checks
             * them, so callers must convert them and must handle null for any element that is
             * absent.
             */
            class Valores internal constructor(xpath: XPath) {
                val valorServicos: String? by lazy { xpath.reader().readString("Servico/Valores/ValorServicos") }
                val valorDeducoes: String? by lazy { xpath.reader().readString("Servico/Valores/ValorDeducoes") }
                val valorPis: String? by lazy { xpath.reader().readString("Servico/Valores/ValorPis") }
                val valorCofins: String? by lazy { xpath.reader().readString("Servico/Valores/ValorCofins") }
                val valorInss: String? by lazy { xpath.reader().readString("Servico/Valores/ValorInss") }
                val valorIr: String? by lazy { xpath.reader().readString("Servico/Valores/ValorIr") }
                val valorCsll: String? by lazy { xpath.reader().readString("Servico/Valores/ValorCsll") }
                /**
                 * Returned as the text read from the XML, not as a Boolean. Interpreting its code
                 * values is left to the caller.
                 */
                val issRetido: String? by lazy { xpath.reader().readString("Servico/Valores/IssRetido") }
                val valorIss: String? by lazy { xpath.reader().readString("Servico/Valores/ValorIss") }
                val valorIssRetido: String? by lazy { xpath.reader().readString("Servico/Valores/ValorIssRetido") }
                val outrasRetencoes: String? by lazy { xpath.reader().readString("Servico/Valores/OutrasRetencoes") }
                val baseCalculo: String? by lazy { xpath.reader().readString("Servico/Valores/BaseCalculo") }
                val aliquota: String? by lazy { xpath.reader().readString("Servico/Valores/Aliquota") }
                val valorLiquidoNfse: String? by lazy { xpath.reader().readString("Servico/Valores/ValorLiquidoNfse") }
                val descontoIncondicionado: String? by lazy { xpath.reader().readString("Servico/Valores/DescontoIncondicionado") }
                val descontoCondicionado: String? by lazy { xpath.reader().readString("Servico/Valores/DescontoCondicionado") }
            }
        }

        /**
         * Endereco and Contato are declared again inside TomadorServico, and the two versions
         * differ only in the "PrestadorServico/" prefix. Editing one does not change the other.
         */
        class PrestadorServico internal constructor(xpath: XPath) {
            val identificacaoPrestador: IdentificacaoPrestador by lazy { IdentificacaoPrestador(xpath) }
            val razaoSocial: String? by lazy { xpath.reader().readString("PrestadorServico/RazaoSocial") }
            val nomeFantasia: String? by lazy { xpath.reader().readString("PrestadorServico/NomeFantasia") }
            val endereco: Endereco by lazy { Endereco(xpath) }
            val contato: Contato by lazy { Contato(xpath) }

            /**
             * Unlike the tomador's identification, the provider's Cnpj is read directly, with no
             * CpfCnpj wrapper in between.
             */
            class IdentificacaoPrestador internal constructor(xpath: XPath) {
                val cnpj: String? by lazy { xpath.reader().readString("PrestadorServico/IdentificacaoPrestador/Cnpj") }
                val inscricaoMunicipal: String? by lazy { xpath.reader().readString("PrestadorServico/IdentificacaoPrestador/InscricaoMunicipal") }
            }

            class Endereco internal constructor(xpath: XPath) {
                val endereco: String? by lazy { xpath.reader().readString("PrestadorServico/Endereco/Endereco") }
                val numero: String? by lazy { xpath.reader().readString("PrestadorServico/Endereco/Numero") }
                val complemento: String? by lazy { xpath.reader().readString("PrestadorServico/Endereco/Complemento") }
                val bairro: String? by lazy { xpath.reader().readString("PrestadorServico/Endereco/Bairro") }
                val codigoMunicipio: String? by lazy { xpath.reader().readString("PrestadorServico/Endereco/CodigoMunicipio") }
                val uf: String? by lazy { xpath.reader().readString("PrestadorServico/Endereco/Uf") }
                val cep: String? by lazy { xpath.reader().readString("PrestadorServico/Endereco/Cep") }
            }

            class Contato internal constructor(xpath: XPath) {
                val telefone: String? by lazy { xpath.reader().readString("PrestadorServico/Contato/Telefone") }
                val email: String? by lazy { xpath.reader().readString("PrestadorServico/Contato/Email") }
            }
        }

        /**
         * Every path in this group starts with "TomadorServico/", so the same field names resolve
         * to the taker's elements and not the provider's.
         */
        class TomadorServico internal constructor(xpath: XPath) {
            val identificacaoTomador: IdentificacaoTomador by lazy { IdentificacaoTomador(xpath) }
            val razaoSocial: String? by lazy { xpath.reader().readString("TomadorServico/RazaoSocial") }
            val endereco: Endereco by lazy { Endereco(xpath) }
            val contato: Contato by lazy { Contato(xpath) }

            class IdentificacaoTomador internal constructor(xpath: XPath) {
                /**
                 * This group exposes both cpf and cnpj. Nothing here requires either one to be
                 * present, so either or both may be null.
                 */
                val cpfCnpj: CpfCnpj by lazy { CpfCnpj(xpath) }
                val inscricaoMunicipal: String? by lazy { xpath.reader().readString("TomadorServico/IdentificacaoTomador/InscricaoMunicipal") }

                /**
                 * The path goes three levels deep,
                 * "TomadorServico/IdentificacaoTomador/CpfCnpj/...", because this class repeats
                 * the whole chain from the shared context.
                 */
                class CpfCnpj internal constructor(xpath: XPath) {
                    val cpf: String? by lazy { xpath.reader().readString("TomadorServico/IdentificacaoTomador/CpfCnpj/Cpf") }
                    val cnpj: String? by lazy { xpath.reader().readString("TomadorServico/IdentificacaoTomador/CpfCnpj/Cnpj") }
                }
            }

            class Endereco internal constructor(xpath: XPath) {
                val endereco: String? by lazy { xpath.reader().readString("TomadorServico/Endereco/Endereco") }
                val numero: String? by lazy { xpath.reader().readString("TomadorServico/Endereco/Numero") }
                val complemento: String? by lazy { xpath.reader().readString("TomadorServico/Endereco/Complemento") }
                val bairro: String? by lazy { xpath.reader().readString("TomadorServico/Endereco/Bairro") }
                val codigoMunicipio: String? by lazy { xpath.reader().readString("TomadorServico/Endereco/CodigoMunicipio") }
                val uf: String? by lazy { xpath.reader().readString("TomadorServico/Endereco/Uf") }
                val cep: String? by lazy { xpath.reader().readString("TomadorServico/Endereco/Cep") }
            }

            class Contato internal constructor(xpath: XPath) {
                val telefone: String? by lazy { xpath.reader().readString("TomadorServico/Contato/Telefone") }
                val email: String? by lazy { xpath.reader().readString("TomadorServico/Contato/Email") }
            }
        }

        /**
         * Here CpfCnpj sits directly under "IntermediarioServico/", with no identification element
         * between them as there is for the taker.
         */
        class IntermediarioServico internal constructor(xpath: XPath) {
            val razaoSocial: String? by lazy { xpath.reader().readString("IntermediarioServico/RazaoSocial") }
            val cpfCnpj: CpfCnpj by lazy { CpfCnpj(xpath) }
            val inscricaoMunicipal: String? by lazy { xpath.reader().readString("IntermediarioServico/InscricaoMunicipal") }

            /**
             * This class is separate from the taker's CpfCnpj even though it has the same name and
             * fields; only the path prefix differs.
             */
            class CpfCnpj internal constructor(xpath: XPath) {
                val cpf: String? by lazy { xpath.reader().readString("IntermediarioServico/CpfCnpj/Cpf") }
                val cnpj: String? by lazy { xpath.reader().readString("IntermediarioServico/CpfCnpj/Cnpj") }
            }
        }

        /**
         * Both fields are read independently, so a missing OrgaoGerador element gives null for
         * each of them when it is accessed.
         */
        class OrgaoGerador internal constructor(xpath: XPath) {
            val codigoMunicipio: String? by lazy { xpath.reader().readString("OrgaoGerador/CodigoMunicipio") }
            val uf: String? by lazy { xpath.reader().readString("OrgaoGerador/Uf") }
        }

        /**
         * These are the last fields mapped. Any other element in the document is reachable only
         * through the XPath held by Nfse.
         */
        class ConstrucaoCivil internal constructor(xpath: XPath) {
            val codigoObra: String? by lazy { xpath.reader().readString("ConstrucaoCivil/CodigoObra") }
            val art: String? by lazy { xpath.reader().readString("ConstrucaoCivil/Art") }
        }
    }
}
