/*
 * Exposes the fields of an XML document rooted at Nfse/InfNfse as a tree of read-only Kotlin
 * properties, each backed by one absolute XPath expression evaluated through a shared XPath
 * object. The root hands the same XPath instance to InfNfse, which hands it to every nested group,
 * so all groups read one document and hold no state beyond their cached values. Nothing is read at
 * construction: each property queries the document on first access and then keeps that result.
 * Every leaf is returned as raw text, with no parsing of dates, amounts or codes.
 */
package br.com.fenlenix.commons.dfe.nfse.rs.porto_alegre

import br.com.fenlenix.commons.dfe.DFe
import br.com.fenlenix.commons.xpath.XPath

/**
 * The deprecation makes the compiler warn at each use and names
 * br.com.fenlenix.commons.dfe.model.nfse.Nfse as the replacement, but the mapping below is still
 * fully functional.
 */
@Deprecated(
    message = "Não é mais utilizado esse tipo de mapeamento. Os xmls agora são transformados e convertidos para a classe " +
            "br.com.fenlenix.commons.dfe.model.nfse.Nfse"
)
/**
 * The XPath is both exposed as a public property and passed, together with the literal "Nfse", to
 * the DFe constructor, so base-class code and these lazy properties query the same document.
 */
class Nfse(
    val xpath: XPath
) : DFe(xpath, "Nfse") {

    /**
     * The @ makes this read the versao attribute of the root element rather than a child element;
     * Kotlin's default lazy is synchronized, so concurrent first reads still evaluate the
     * expression only once.
     */
    val versao: String? by lazy { xpath.getValue("/Nfse/@versao") }

    /**
     * Holds no node reference, only the XPath, which is why every nested class spells out its full
     * path from /Nfse instead of a relative one.
     */
    val infNfse: InfNfse by lazy { InfNfse(xpath) }

    /**
     * The constructor parameter is not a property; it survives only as a capture inside the lazy
     * lambdas below, which also pass it on to each sub-group.
     */
    class InfNfse(
        xpath: XPath
    ) {

        /**
         * Like versao, this reads an attribute, here the id on InfNfse.
         */
        val id: String? by lazy { xpath.getValue("/Nfse/InfNfse/@id") }

        val numero: String? by lazy { xpath.getValue("/Nfse/InfNfse/Numero") }

        val codigoVerificacao: String? by lazy { xpath.getValue("/Nfse/InfNfse/CodigoVerificacao") }

        /**
         * Any date format in the XML passes through unchanged, so callers must parse it
         * themselves; the same holds for dataEmissaoRps and competencia.
         */
        val dataEmissao: String? by lazy { xpath.getValue("/Nfse/InfNfse/DataEmissao") }

        /**
         * Sub-group objects are created on access whether or not the element exists, so this is
         * never null and an absent group shows up only in its leaf values.
         */
        val identificacaoRps: IdentificacaoRps by lazy { IdentificacaoRps(xpath) }

        val dataEmissaoRps: String? by lazy { xpath.getValue("/Nfse/InfNfse/DataEmissaoRps") }

        val naturezaOperacao: String? by lazy { xpath.getValue("/Nfse/InfNfse/NaturezaOperacao") }

        val regimeEspecialTributacao: String? by lazy { xpath.getValue("/Nfse/InfNfse/RegimeEspecialTributacao") }

        val optanteSimplesNacional: String? by lazy { xpath.getValue("/Nfse/InfNfse/OptanteSimplesNacional") }

        val incentivadorCultural: String? by lazy { xpath.getValue("/Nfse/InfNfse/IncentivadorCultural") }

        val competencia: String? by lazy { xpath.getValue("/Nfse/InfNfse/Competencia") }

        val nfseSubstituida: String? by lazy { xpath.getValue("/Nfse/InfNfse/NfseSubstituida") }

        val outrasInformacoes: String? by lazy { xpath.getValue("/Nfse/InfNfse/OutrasInformacoes") }

        val servico: Servico by lazy { Servico(xpath) }

        val valorCredito: String? by lazy { xpath.getValue("/Nfse/InfNfse/ValorCredito") }

        val prestadorServico: PrestadorServico by lazy { PrestadorServico(xpath) }

        val tomadorServico: TomadorServico by lazy { TomadorServico(xpath) }

        val intermediarioServico: IntermediarioServico by lazy { IntermediarioServico(xpath) }

        val orgaoGerador: OrgaoGerador by lazy { OrgaoGerador(xpath) }

        val construcaoCivil: ConstrucaoCivil by lazy { ConstrucaoCivil(xpath) }

        /**
         * All three paths are hard-coded under IdentificacaoRps, so the instance reads the same
         * nodes no matter which object created it.
         */
        class IdentificacaoRps(
            xpath: XPath
        ) {

            val numero: String? by lazy { xpath.getValue("/Nfse/InfNfse/IdentificacaoRps/Numero") }

            val serie: String? by lazy { xpath.getValue("/Nfse/InfNfse/IdentificacaoRps/Serie") }

            val tipo: String? by lazy { xpath.getValue("/Nfse/InfNfse/IdentificacaoRps/Tipo") }

        }

        /**
         * Mixes direct child elements with the nested Valores group, which is created lazily like
         * the others.
         */
        class Servico(
            xpath: XPath
        ) {

            val valores: Valores by lazy { Valores(xpath) }

            val itemListaServico: String? by lazy { xpath.getValue("/Nfse/InfNfse/Servico/ItemListaServico") }

            val codigoCnae: String? by lazy { xpath.getValue("/Nfse/InfNfse/Servico/CodigoCnae") }

            val codigoTributacaoMunicipio: String? by lazy { xpath.getValue("/Nfse/InfNfse/Servico/CodigoTributacaoMunicipio") }

            val discriminacao: String? by lazy { xpath.getValue("/Nfse/InfNfse/Servico/Discriminacao") }

            val codigoMunicipio: String? by lazy { xpath.getValue("/Nfse/InfNfse/Servico/CodigoMunicipio") }

            /**
             * Amounts and the rate are returned as text; any arithmetic, such as checking a net
             * value against its parts, requires converting each string first.
             */
            class Valores(
                xpath: XPath
            ) {

                val valorServicos: String? by lazy { xpath.getValue("/Nfse/InfNfse/Servico/Valores/ValorServicos") }

                val valorDeducoes: String? by lazy { xpath.getValue("/Nfse/InfNfse/Servico/Valores/ValorDeducoes") }

                val valorPis: String? by lazy { xpath.getValue("/Nfse/InfNfse/Servico/Valores/ValorPis") }

                val valorCofins: String? by lazy { xpath.getValue("/Nfse/InfNfse/Servico/Valores/ValorCofins") }

                val valorInss: String? by lazy { xpath.getValue("/Nfse/InfNfse/Servico/Valores/ValorInss") }

                val valorIr: String? by lazy { xpath.getValue("/Nfse/InfNfse/Servico/Valores/ValorIr") }

                val valorCsll: String? by lazy { xpath.getValue("/Nfse/InfNfse/Servico/Valores/ValorCsll") }

                /**
                 * issRetido and valorIssRetido are separate elements read independently; neither
                 * value is derived from the other.
                 */
                val issRetido: String? by lazy { xpath.getValue("/Nfse/InfNfse/Servico/Valores/IssRetido") }

                val valorIss: String? by lazy { xpath.getValue("/Nfse/InfNfse/Servico/Valores/ValorIss") }

                val valorIssRetido: String? by lazy { xpath.getValue("/Nfse/InfNfse/Servico/Valores/ValorIssRetido") }

                val outrasRetencoes: String? by lazy { xpath.getValue("/Nfse/InfNfse/Servico/Valores/OutrasRetencoes") }

                val baseCalculo: String? by lazy { xpath.getValue("/Nfse/InfNfse/Servico/Valores/BaseCalculo") }

                val aliquota: String? by lazy { xpath.getValue("/Nfse/InfNfse/Servico/Valores/Aliquota") }

                /**
                 * Read straight from the document, not computed from the other amounts in this
                 * group.
                 */
                val valorLiquidoNfse: String? by lazy { xpath.getValue("/Nfse/InfNfse/Servico/Valores/ValorLiquidoNfse") }

                val descontoIncondicionado: String? by lazy { xpath.getValue("/Nfse/InfNfse/Servico/Valores/DescontoIncondicionado") }

                val descontoCondicionado: String? by lazy { xpath.getValue("/Nfse/InfNfse/Servico/Valores/DescontoCondicionado") }

            }
        }

        /**
         * The Endereco and Contato nested here are separate types from the same-named ones in
         * TomadorServico, each fixed to its own party's path prefix, so changing one leaves the
         * other untouched.
         */
        class PrestadorServico(
            xpath: XPath
        ) {

            /**
             * Only CNPJ is read for the provider, unlike the taker and intermediary, which carry a
             * CpfCnpj group.
             */
            val identificacaoPrestador: IdentificacaoPrestador by lazy { IdentificacaoPrestador(xpath) }

            val razaoSocial: String? by lazy { xpath.getValue("/Nfse/InfNfse/PrestadorServico/RazaoSocial") }

            val nomeFantasia: String? by lazy { xpath.getValue("/Nfse/InfNfse/PrestadorServico/NomeFantasia") }

            val endereco: Endereco by lazy { Endereco(xpath) }

            val contato: Contato by lazy { Contato(xpath) }

            class IdentificacaoPrestador(
                xpath: XPath
            ) {

                val cnpj: String? by lazy { xpath.getValue("/Nfse/InfNfse/PrestadorServico/IdentificacaoPrestador/Cnpj") }

                val inscricaoMunicipal: String? by lazy { xpath.getValue("/Nfse/InfNfse/PrestadorServico/IdentificacaoPrestador/InscricaoMunicipal") }

            }

            class Endereco(
                xpath: XPath
            ) {

                /**
                 * The element Endereco sits inside an element also named Endereco, so the path
                 * repeats the name.
                 */
                val endereco: String? by lazy { xpath.getValue("/Nfse/InfNfse/PrestadorServico/Endereco/Endereco") }

                val numero: String? by lazy { xpath.getValue("/Nfse/InfNfse/PrestadorServico/Endereco/Numero") }

                val complemento: String? by lazy { xpath.getValue("/Nfse/InfNfse/PrestadorServico/Endereco/Complemento") }

                val bairro: String? by lazy { xpath.getValue("/Nfse/InfNfse/PrestadorServico/Endereco/Bairro") }

                val codigoMunicipio: String? by lazy { xpath.getValue("/Nfse/InfNfse/PrestadorServico/Endereco/CodigoMunicipio") }

                val uf: String? by lazy { xpath.getValue("/Nfse/InfNfse/PrestadorServico/Endereco/Uf") }

                val cep: String? by lazy { xpath.getValue("/Nfse/InfNfse/PrestadorServico/Endereco/Cep") }

            }

            class Contato(
                xpath: XPath
            ) {

                val telefone: String? by lazy { xpath.getValue("/Nfse/InfNfse/PrestadorServico/Contato/Telefone") }

                val email: String? by lazy { xpath.getValue("/Nfse/InfNfse/PrestadorServico/Contato/Email") }

            }
        }

        /**
         * Mirrors PrestadorServico's layout but with every path under TomadorServico and no
         * nomeFantasia field.
         */
        class TomadorServico(
            xpath: XPath
        ) {

            val identificacaoTomador: IdentificacaoTomador by lazy { IdentificacaoTomador(xpath) }

            val razaoSocial: String? by lazy { xpath.getValue("/Nfse/InfNfse/TomadorServico/RazaoSocial") }

            val endereco: Endereco by lazy { Endereco(xpath) }

            val contato: Contato by lazy { Contato(xpath) }

            class IdentificacaoTomador(
                xpath: XPath
            ) {

                /**
                 * Another lazily built group, following the same never-null rule as the other
                 * sub-groups.
                 */
                val cpfCnpj: CpfCnpj by lazy { CpfCnpj(xpath) }

                val inscricaoMunicipal: String? by lazy { xpath.getValue("/Nfse/InfNfse/TomadorServico/IdentificacaoTomador/InscricaoMunicipal") }

                /**
                 * Reads both cpf and cnpj independently; the class does not choose between them,
                 * so callers decide which one applies.
                 */
                class CpfCnpj(
                    xpath: XPath
                ) {

                    val cpf: String? by lazy { xpath.getValue("/Nfse/InfNfse/TomadorServico/IdentificacaoTomador/CpfCnpj/Cpf") }

                    val cnpj: String? by lazy { xpath.getValue("/Nfse/InfNfse/TomadorServico/IdentificacaoTomador/CpfCnpj/Cnpj") }

                }
            }

            class Endereco(
                xpath: XPath
            ) {

                /**
                 * Same repeated element name as the provider address, but under the TomadorServico
                 * prefix.
                 */
                val endereco: String? by lazy { xpath.getValue("/Nfse/InfNfse/TomadorServico/Endereco/Endereco") }

                val numero: String? by lazy { xpath.getValue("/Nfse/InfNfse/TomadorServico/Endereco/Numero") }

                val complemento: String? by lazy { xpath.getValue("/Nfse/InfNfse/TomadorServico/Endereco/Complemento") }

                val bairro: String? by lazy { xpath.getValue("/Nfse/InfNfse/TomadorServico/Endereco/Bairro") }

                val codigoMunicipio: String? by lazy { xpath.getValue("/Nfse/InfNfse/TomadorServico/Endereco/CodigoMunicipio") }

                val uf: String? by lazy { xpath.getValue("/Nfse/InfNfse/TomadorServico/Endereco/Uf") }

                val cep: String? by lazy { xpath.getValue("/Nfse/InfNfse/TomadorServico/Endereco/Cep") }

            }

            class Contato(
                xpath: XPath
            ) {

                val telefone: String? by lazy { xpath.getValue("/Nfse/InfNfse/TomadorServico/Contato/Telefone") }

                val email: String? by lazy { xpath.getValue("/Nfse/InfNfse/TomadorServico/Contato/Email") }

            }
        }

        /**
         * Has its own CpfCnpj type, distinct from the taker's, pointing at paths directly under
         * IntermediarioServico.
         */
        class IntermediarioServico(
            xpath: XPath
        ) {

            val cpfCnpj: CpfCnpj by lazy { CpfCnpj(xpath) }

            val inscricaoMunicipal: String? by lazy { xpath.getValue("/Nfse/InfNfse/IntermediarioServico/InscricaoMunicipal") }

            class CpfCnpj(
                xpath: XPath
            ) {

                val cpf: String? by lazy { xpath.getValue("/Nfse/InfNfse/IntermediarioServico/CpfCnpj/Cpf") }

                val cnpj: String? by lazy { xpath.getValue("/Nfse/InfNfse/IntermediarioServico/CpfCnpj/Cnpj") }

            }
        }

        /**
         * Both values are read from OrgaoGerador as plain text, with no lookup of the municipality
         * code.
         */
        class OrgaoGerador(
            xpath: XPath
        ) {

            val codigoMunicipio: String? by lazy { xpath.getValue("/Nfse/InfNfse/OrgaoGerador/CodigoMunicipio") }

            val uf: String? by lazy { xpath.getValue("/Nfse/InfNfse/OrgaoGerador/Uf") }

        }

        /**
         * Two plain text reads under ConstrucaoCivil, evaluated lazily like every other leaf.
         */
        class ConstrucaoCivil(
            xpath: XPath
        ) {

            val codigoObra: String? by lazy { xpath.getValue("/Nfse/InfNfse/ConstrucaoCivil/CodigoObra") }

            val art: String? by lazy { xpath.getValue("/Nfse/InfNfse/ConstrucaoCivil/Art") }

        }
    }
}
