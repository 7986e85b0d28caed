package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.dfe.DFe
import br.com.fenlenix.commons.xpath.XPath

/**
 * The annotation makes every use of this class raise a deprecation warning in Kotlin. The model
 * named in the message is a different type, so callers must switch to it rather than cast.
 */
@Deprecated("Não é mais utilizado esse tipo de mapeamento. Os xmls agora são transformados e convertidos para a classe br.com.fenlenix.commons.dfe.model.nfse.Nfse")
class Nfse(val xpath: XPath) : DFe(xpath, "Nfse") {
    /**
     * This is the only absolute path in the file. Every other query is a bare relative name
     * evaluated against the shared XPath.
     */
    val versao by lazy { xpath.getValue("/Nfse/@versao") }
    /**
     * Kotlin's default lazy is synchronized, so each value is computed at most once per instance
     * and then cached. If getValue throws, nothing is cached and the next access runs the query
     * again.
     */
    val infNfse by lazy { InfNfse(xpath) }

    class InfNfse(xpath: XPath) {
        val id by lazy { xpath.getValue("id") }
        /**
         * Endereco, IdentificacaoRps and RpsSubstituido query the same "numero" string on the same
         * XPath instance.
         */
        val numero by lazy { xpath.getValue("numero") }
        val codigoVerificacao by lazy { xpath.getValue("codigoVerificacao") }
        val dataEmissao by lazy { xpath.getValue("dataEmissao") }
        val nfseSubstituida by lazy { xpath.getValue("nfseSubstituida") }
        val outrasInformacoes by lazy { xpath.getValue("outrasInformacoes") }
        val valoresNfse by lazy { ValoresNfse(xpath) }
        val valorCredito by lazy { xpath.getValue("valorCredito") }
        /**
         * This Prestador holds the company name, address and contact. The Prestador nested in
         * InfDeclaracaoPrestacaoServico holds only CPF/CNPJ and inscricaoMunicipal; they are
         * unrelated types.
         */
        val prestador by lazy { Prestador(xpath) }
        val orgaoGerador by lazy { OrgaoGerador(xpath) }
        val declaracaoPrestacaoServico by lazy { DeclaracaoPrestacaoServico(xpath) }

        class ValoresNfse(xpath: XPath) {
            val baseCalculo by lazy { xpath.getValue("baseCalculo") }
            val aliquota by lazy { xpath.getValue("aliquota") }
            val valorIss by lazy { xpath.getValue("valorIss") }
            val valorLiquidoNfse by lazy { xpath.getValue("valorLiquidoNfse") }
        }

        class Prestador(xpath: XPath) {
            val identificacaoPrestador by lazy { IdentificacaoPrestador(xpath) }
            val razaoSocial by lazy { xpath.getValue("razaoSocial") }
            val nomeFantasia by lazy { xpath.getValue("nomeFantasia") }
            val endereco by lazy { Endereco(xpath) }
            val contato by lazy { Contato(xpath) }

            class IdentificacaoPrestador(xpath: XPath) {
                val cpfCnpj by lazy { CpfCnpj(xpath) }
                val inscricaoMunicipal by lazy { xpath.getValue("inscricaoMunicipal") }

                /**
                 * cpf and cnpj are read independently on first access, and this class does not
                 * choose between them.
                 */
                class CpfCnpj(xpath: XPath) {
                    val cpf by lazy { xpath.getValue("cpf") }
                    val cnpj by lazy { xpath.getValue("cnpj") }
                }
            }

            class Endereco(xpath: XPath) {
                val endereco by lazy { xpath.getValue("endereco") }
                val numero by lazy { xpath.getValue("numero") }
                val complemento by lazy { xpath.getValue("complemento") }
                val bairro by lazy { xpath.getValue("bairro") }
                val codigoMunicipio by lazy { xpath.getValue("codigoMunicipio") }
                val uf by lazy { xpath.getValue("uf") }
                val codigoPais by lazy { xpath.getValue("codigoPais") }
                val cep by lazy { xpath.getValue("cep") }
            }

            class Contato(xpath: XPath) {
                val telefone by lazy { xpath.getValue("telefone") }
                val email by lazy { xpath.getValue("email") }
            }
        }

        class OrgaoGerador(xpath: XPath) {
            val codigoMunicipio by lazy { xpath.getValue("codigoMunicipio") }
            val uf by lazy { xpath.getValue("uf") }
        }

        class DeclaracaoPrestacaoServico(xpath: XPath) {
            val infDeclaracaoPrestacaoServico by lazy { InfDeclaracaoPrestacaoServico(xpath) }

            class InfDeclaracaoPrestacaoServico(xpath: XPath) {
                val rps by lazy { Rps(xpath) }
                val competencia by lazy { xpath.getValue("competencia") }
                val servico by lazy { Servico(xpath) }
                /**
                 * This resolves to the Prestador declared inside InfDeclaracaoPrestacaoServico,
                 * because Kotlin picks the innermost declaration of that name, not
                 * InfNfse.Prestador.
                 */
                val prestador by lazy { Prestador(xpath) }
                val tomador by lazy { Tomador(xpath) }
                val intermediario by lazy { Intermediario(xpath) }
                val construcaoCivil by lazy { ConstrucaoCivil(xpath) }
                val regimeEspecialTributacao by lazy { xpath.getValue("regimeEspecialTributacao") }
                val optanteSimplesNacional by lazy { xpath.getValue("optanteSimplesNacional") }
                val incentivoFiscal by lazy { xpath.getValue("incentivoFiscal") }
                /**
                 * InfNfse.id and Rps.id issue this same "id" query on the same XPath.
                 */
                val id by lazy { xpath.getValue("id") }

                class Rps(xpath: XPath) {
                    val id by lazy { xpath.getValue("id") }
                    val identificacaoRps by lazy { IdentificacaoRps(xpath) }
                    val dataEmissao by lazy { xpath.getValue("dataEmissao") }
                    val status by lazy { xpath.getValue("status") }
                    /**
                     * The object is always created on access, even when the document has no
                     * substituted RPS. Absence shows only in what getValue returns for its fields.
                     */
                    val rpsSubstituido by lazy { RpsSubstituido(xpath) }

                    class IdentificacaoRps(xpath: XPath) {
                        val numero by lazy { xpath.getValue("numero") }
                        val serie by lazy { xpath.getValue("serie") }
                        val tipo by lazy { xpath.getValue("tipo") }
                    }

                    class RpsSubstituido(xpath: XPath) {
                        val numero by lazy { xpath.getValue("numero") }
                        val serie by lazy { xpath.getValue("serie") }
                        val tipo by lazy { xpath.getValue("tipo") }
                    }
                }

                class Servico(xpath: XPath) {
                    val valores by lazy { Valores(xpath) }
                    val issRetido by lazy { xpath.getValue("issRetido") }
                    val responsavelRetencao by lazy { xpath.getValue("responsavelRetencao") }
                    val itemListaServico by lazy { xpath.getValue("itemListaServico") }
                    val codigoCnae by lazy { xpath.getValue("codigoCnae") }
                    val codigoTributacaoMunicipio by lazy { xpath.getValue("codigoTributacaoMunicipio") }
                    val discriminacao by lazy { xpath.getValue("discriminacao") }
                    val codigoMunicipio by lazy { xpath.getValue("codigoMunicipio") }
                    val codigoPais by lazy { xpath.getValue("codigoPais") }
                    val exigibilidadeISS by lazy { xpath.getValue("exigibilidadeISS") }
                    val municipioIncidencia by lazy { xpath.getValue("municipioIncidencia") }
                    val numeroProcesso by lazy { xpath.getValue("numeroProcesso") }

                    class Valores(xpath: XPath) {
                        val valorServicos by lazy { xpath.getValue("valorServicos") }
                        val valorDeducoes by lazy { xpath.getValue("valorDeducoes") }
                        val valorPis by lazy { xpath.getValue("valorPis") }
                        val valorCofins by lazy { xpath.getValue("valorCofins") }
                        val valorInss by lazy { xpath.getValue("valorInss") }
                        val valorIr by lazy { xpath.getValue("valorIr") }
                        val valorCsll by lazy { xpath.getValue("valorCsll") }
                        val outrasRetencoes by lazy { xpath.getValue("outrasRetencoes") }
                        val valorIss by lazy { xpath.getValue("valorIss") }
                        val aliquota by lazy { xpath.getValue("aliquota") }
                        val descontoIncondicionado by lazy { xpath.getValue("descontoIncondicionado") }
                        val descontoCondicionado by lazy { xpath.getValue("descontoCondicionado") }
                    }
                }

                class Prestador(xpath: XPath) {
                    val cpfCnpj by lazy { CpfCnpj(xpath) }
                    val inscricaoMunicipal by lazy { xpath.getValue("inscricaoMunicipal") }

                    class CpfCnpj(xpath: XPath) {
                        val cpf by lazy { xpath.getValue("cpf") }
                        val cnpj by lazy { xpath.getValue("cnpj") }
                    }
                }

                class Tomador(xpath: XPath) {
                    val identificacaoTomador by lazy { IdentificacaoTomador(xpath) }
                    val razaoSocial by lazy { xpath.getValue("razaoSocial") }
                    val endereco by lazy { Endereco(xpath) }
                    val contato by lazy { Contato(xpath) }

                    class IdentificacaoTomador(xpath: XPath) {
                        val cpfCnpj by lazy { CpfCnpj(xpath) }
                        val inscricaoMunicipal by lazy { xpath.getValue("inscricaoMunicipal") }

                        class CpfCnpj(xpath: XPath) {
                            val cpf by lazy { xpath.getValue("cpf") }
                            val cnpj by lazy { xpath.getValue("cnpj") }
                        }
                    }

                    /**
                     * This has the same fields as Prestador.Endereco but is a distinct type, so
                     * values of one cannot be passed where the other is expected.
                     */
                    class Endereco(xpath: XPath) {
                        val endereco by lazy { xpath.getValue("endereco") }
                        val numero by lazy { xpath.getValue("numero") }
                        val complemento by lazy { xpath.getValue("complemento") }
                        val bairro by lazy { xpath.getValue("bairro") }
                        val codigoMunicipio by lazy { xpath.getValue("codigoMunicipio") }
                        val uf by lazy { xpath.getValue("uf") }
                        val codigoPais by lazy { xpath.getValue("codigoPais") }
                        val cep by lazy { xpath.getValue("cep") }
                    }

                    class Contato(xpath: XPath) {
                        val telefone by lazy { xpath.getValue("telefone") }
                        val email by lazy { xpath.getValue("email") }
                    }
                }

                class Intermediario(xpath: XPath) {
                    val identificacaoIntermediario by lazy { IdentificacaoIntermediario(xpath) }
                    val razaoSocial by lazy { xpath.getValue("razaoSocial") }

                    class IdentificacaoIntermediario(xpath: XPath) {
                        val cpfCnpj by lazy { CpfCnpj(xpath) }
                        val inscricaoMunicipal by lazy { xpath.getValue("inscricaoMunicipal") }

                        /**
                         * This is the third separate CpfCnpj type with identical queries. A change
                         * to one does not reach the others.
                         */
                        class CpfCnpj(xpath: XPath) {
                            val cpf by lazy { xpath.getValue("cpf") }
                            val cnpj by lazy { xpath.getValue("cnpj") }
                        }
                    }
                }

                class ConstrucaoCivil(xpath: XPath) {
                    val codigoObra by lazy { xpath.getValue("codigoObra") }
                    val art by lazy { xpath.getValue("art") }
                }
            }
        }
    }
}
