/*
 * Exposes an NFS-e XML document as a tree of read-only Kotlin objects whose text fields are
 * fetched on demand from one XPath wrapper. Nfse hands that wrapper to DFe and to InfNfse, and
 * every nested class takes the same instance, so no object narrows the context node; each property
 * just runs its own `.`-based expression against the shared wrapper. All values are computed by
 * `by lazy`, so a field is queried only on first read and then cached for the object's lifetime.
 * Text fields stay nullable strings with no parsing or validation here.
 */
package br.com.fenlenix.commons.dfe.nfse.pr.curitiba

import br.com.fenlenix.commons.dfe.DFe
import br.com.fenlenix.commons.xpath.XPath

/**
 * Every use site gets a compiler warning, and the message points callers to the transformed model
 * class as the mapping to use instead.
 */
@Deprecated(message = "Não é mais utilizado esse tipo de mapeamento. Os xmls agora são transformados e convertidos para a classe br.com.fenlenix.commons.dfe.model.nfse.Nfse")
class Nfse(val xpath: XPath) : DFe(xpath, "Nfse") {

    /**
     * Built on first access from the outer wrapper itself, not from a selected sub-node, so
     * InfNfse's expressions run against the same context as Nfse's.
     */
    val infNfse: InfNfse by lazy { InfNfse(xpath) }

    /**
     * Keeps only the captured constructor parameter; each property runs nodeText once, on first
     * read. Default `lazy` locks during that first computation, so concurrent first reads run the
     * initializer once. If nodeText throws, the exception reaches the caller and the next read
     * tries again.
     */
    class InfNfse(xpath: XPath) {
        val id: String? by lazy { xpath.nodeText(".[@Id]") }
        /**
         * IdentificacaoRps.numero builds this same `.[Numero]` string and runs it on the same
         * wrapper, so the two properties get whatever nodeText returns for one expression.
         */
        val numero: String? by lazy { xpath.nodeText(".[Numero]") }
        val codigoVerificacao: String? by lazy { xpath.nodeText(".[CodigoVerificacao]") }
        val dataEmissao: String? by lazy { xpath.nodeText(".[DataEmissao]") }
        val identificacaoRps: IdentificacaoRps by lazy { IdentificacaoRps(xpath) }
        val dataEmissaoRps: String? by lazy { xpath.nodeText(".[DataEmissaoRps]") }
        val naturezaOperacao: String? by lazy { xpath.nodeText(".[NaturezaOperacao]") }
        val regimeEspecialTributacao: String? by lazy { xpath.nodeText(".[RegimeEspecialTributacao]") }
        val optanteSimplesNacional: String? by lazy { xpath.nodeText(".[OptanteSimplesNacional]") }
        val incentivadorCultural: String? by lazy { xpath.nodeText(".[IncentivadorCultural]") }
        val competencia: String? by lazy { xpath.nodeText(".[Competencia]") }
        val nfseSubstituida: String? by lazy { xpath.nodeText(".[NfseSubstituida]") }
        val outrasInformacoes: String? by lazy { xpath.nodeText(".[OutrasInformacoes]") }
        /**
         * Servico and its Valores sit two levels down but still get the unchanged wrapper, so
         * nesting here only groups the names.
         */
        val servico: Servico by lazy { Servico(xpath) }
        val valorCredito: String? by lazy { xpath.nodeText(".[ValorCredito]") }
        val prestadorServico: PrestadorServico by lazy { PrestadorServico(xpath) }
        val tomadorServico: TomadorServico by lazy { TomadorServico(xpath) }
        val intermediarioServico: IntermediarioServico by lazy { IntermediarioServico(xpath) }
        val orgaoGerador: OrgaoGerador by lazy { OrgaoGerador(xpath) }
        val contrucaoCivil: ContrucaoCivil by lazy { ContrucaoCivil(xpath) }

        class IdentificacaoRps(xpath: XPath) {
            val numero: String? by lazy { xpath.nodeText(".[Numero]") }
            val serie: String? by lazy { xpath.nodeText(".[Serie]") }
            val tipo: String? by lazy { xpath.nodeText(".[Tipo]") }
        }

        class Servico(xpath: XPath) {
            val valores: Valores by lazy { Valores(xpath) }
            val itemListaServico: String? by lazy { xpath.nodeText(".[ItemListaServico]") }
            val codigoCnae: String? by lazy { xpath.nodeText(".[CodigoCnae]") }
            val codigoTributacaoMunicipio: String? by lazy { xpath.nodeText(".[CodigoTributacaoMunicipio]") }
            val discriminacao: String? by lazy { xpath.nodeText(".[Discriminacao]") }
            val codigoMunicipio: String? by lazy { xpath.nodeText(".[CodigoMunicipio]") }

            /**
             * Amounts, rates and flags stay as the text nodeText returns, with no numeric
             * conversion. Callers must parse them and handle a null result themselves.
             */
            class Valores(xpath: XPath) {
                val valorServicos: String? by lazy { xpath.nodeText(".[ValorServicos]") }
                val valorDeducoes: String? by lazy { xpath.nodeText(".[ValorDeducoes]") }
                val numeroDeducao: String? by lazy { xpath.nodeText(".[NumeroDeducao]") }
                val valorPis: String? by lazy { xpath.nodeText(".[ValorPis]") }
                val valorCofins: String? by lazy { xpath.nodeText(".[ValorCofins]") }
                val valorInss: String? by lazy { xpath.nodeText(".[ValorInss]") }
                val valorIr: String? by lazy { xpath.nodeText(".[ValorIr]") }
                val valorCsll: String? by lazy { xpath.nodeText(".[ValorCsll]") }
                val issRetido: String? by lazy { xpath.nodeText(".[IssRetido]") }
                val valorIss: String? by lazy { xpath.nodeText(".[ValorIss]") }
                val valorIssRetido: String? by lazy { xpath.nodeText(".[ValorIssRetido]") }
                val outrasRetencoes: String? by lazy { xpath.nodeText(".[OutrasRetencoes]") }
                val baseCalculo: String? by lazy { xpath.nodeText(".[BaseCalculo]") }
                val aliquota: String? by lazy { xpath.nodeText(".[Aliquota]") }
                val valorLiquidoNfse: String? by lazy { xpath.nodeText(".[ValorLiquidoNfse]") }
                val descontoIncondicionado: String? by lazy { xpath.nodeText(".[DescontoIncondicionado]") }
                val descontoCondicionado: String? by lazy { xpath.nodeText(".[DescontoCondicionado]") }
            }
        }

        /**
         * Declares its own Endereco and Contato, identical to TomadorServico's. Editing one set of
         * expressions leaves the other unchanged.
         */
        class PrestadorServico(xpath: XPath) {
            val identificacaoPrestador: IdentificacaoPrestador by lazy { IdentificacaoPrestador(xpath) }
            val razaoSocial: String? by lazy { xpath.nodeText(".[RazaoSocial]") }
            val nomeFantasia: String? by lazy { xpath.nodeText(".[NomeFantasia]") }
            val endereco: Endereco by lazy { Endereco(xpath) }
            val contato: Contato by lazy { Contato(xpath) }

            class IdentificacaoPrestador(xpath: XPath) {
                val cnpj: String? by lazy { xpath.nodeText(".[Cnpj]") }
                val inscricaoMunicipal: String? by lazy { xpath.nodeText(".[InscricaoMunicipal]") }
            }

            class Endereco(xpath: XPath) {
                val endereco: String? by lazy { xpath.nodeText(".[Endereco]") }
                val numero: String? by lazy { xpath.nodeText(".[Numero]") }
                val complemento: String? by lazy { xpath.nodeText(".[Complemento]") }
                val bairro: String? by lazy { xpath.nodeText(".[Bairro]") }
                val codigoMunicipio: String? by lazy { xpath.nodeText(".[CodigoMunicipio]") }
                val uf: String? by lazy { xpath.nodeText(".[Uf]") }
                val cep: String? by lazy { xpath.nodeText(".[Cep]") }
            }

            class Contato(xpath: XPath) {
                val telefone: String? by lazy { xpath.nodeText(".[Telefone]") }
                val email: String? by lazy { xpath.nodeText(".[Email]") }
            }
        }

        /**
         * Its Endereco and Contato are separate copies of PrestadorServico's nested classes, so a
         * change to an expression must be made in both places if the two should stay aligned.
         */
        class TomadorServico(xpath: XPath) {
            val identificacaoTomador: IdentificacaoTomador by lazy { IdentificacaoTomador(xpath) }
            val razaoSocial: String? by lazy { xpath.nodeText(".[RazaoSocial]") }
            val endereco: Endereco by lazy { Endereco(xpath) }
            val contato: Contato by lazy { Contato(xpath) }

            class IdentificacaoTomador(xpath: XPath) {
                /**
                 * The Cpf and Cnpj expressions run independently on first read. Nothing here picks
                 * one of them or checks that only one is present; callers must test both.
                 */
                val cpfCnpj: CpfCnpj by lazy { CpfCnpj(xpath) }
                val inscricaoMunicipal: String? by lazy { xpath.nodeText(".[InscricaoMunicipal]") }

                class CpfCnpj(xpath: XPath) {
                    val cpf: String? by lazy { xpath.nodeText(".[Cpf]") }
                    val cnpj: String? by lazy { xpath.nodeText(".[Cnpj]") }
                }
            }

            class Endereco(xpath: XPath) {
                val endereco: String? by lazy { xpath.nodeText(".[Endereco]") }
                val numero: String? by lazy { xpath.nodeText(".[Numero]") }
                val complemento: String? by lazy { xpath.nodeText(".[Complemento]") }
                val bairro: String? by lazy { xpath.nodeText(".[Bairro]") }
                val codigoMunicipio: String? by lazy { xpath.nodeText(".[CodigoMunicipio]") }
                val uf: String? by lazy { xpath.nodeText(".[Uf]") }
                val cep: String? by lazy { xpath.nodeText(".[Cep]") }
            }

            class Contato(xpath: XPath) {
                val telefone: String? by lazy { xpath.nodeText(".[Telefone]") }
                val email: String? by lazy { xpath.nodeText(".[Email]") }
            }

        }

        /**
         * Has its own CpfCnpj class, a third holder with the same two expressions as the
         * tomador's. Unlike the tomador, it is not nested under an identification object.
         */
        class IntermediarioServico(xpath: XPath) {
            val razaoSocial: String? by lazy { xpath.nodeText(".[RazaoSocial]") }
            val cpfCnpj: CpfCnpj by lazy { CpfCnpj(xpath) }
            val inscricaoMunicipal: String? by lazy { xpath.nodeText(".[InscricaoMunicipal]") }

            class CpfCnpj(xpath: XPath) {
                val cpf: String? by lazy { xpath.nodeText(".[Cpf]") }
                val cnpj: String? by lazy { xpath.nodeText(".[Cnpj]") }
            }
        }

        /**
         * Holds two fields read with the same lazy pattern and shared wrapper as the rest of
         * InfNfse.
         */
        class OrgaoGerador(xpath: XPath) {
            val codigoMunicipio: String? by lazy { xpath.nodeText(".[CodigoMunicipio]") }
            val uf: String? by lazy { xpath.nodeText(".[Uf]") }
        }

        /**
         * Like the other groups, builds nothing until a field is read, so creating it runs no
         * query.
         */
        class ContrucaoCivil(xpath: XPath) {
            val codigoObra: String? by lazy { xpath.nodeText(".[CodigoObra]") }
            val art: String? by lazy { xpath.nodeText(".[Art]") }
        }
    }
}
