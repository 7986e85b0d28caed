/*
 * Exposes the values of an NFS-e XML document as properties, each filled by an XPath query on one
 * shared XPath object. The root hands that object to the base DFe together with the element name,
 * and to InfNfse. Every nested class receives the same object through its constructor, so each
 * level queries the whole document rather than a subtree. Properties are Kotlin lazy delegates: a
 * query runs the first time its property is read, and the result is kept for that instance. A
 * child object is built only when its parent property is first read, so reading
 * nfse.infNfse.prestador.endereco.cep creates each level in turn and runs one query.
 */
package br.com.fenlenix.commons.dfe.nfse.simpliss

import br.com.fenlenix.commons.dfe.DFe
import br.com.fenlenix.commons.xpath.XPath

/**
 * The annotation uses the default warning level, so existing callers still compile but get a
 * deprecation warning that names the replacement model class.
 */
@Deprecated("Não é mais utilizado esse tipo de mapeamento. Os xmls agora são transformados e convertidos para a classe br.com.fenlenix.commons.dfe.model.nfse.Nfse")
class Nfse(val xpath: XPath) : DFe(xpath, "Nfse") {
    /**
     * This is the only path from the root. Every other query starts with "//" and is evaluated
     * against the shared XPath, as in NfseCancelamento.
     */
    val versao by lazy { xpath.getValue("/Nfse/@versao") }
    /**
     * Built on first read with the same XPath, so InfNfse and all its children evaluate their
     * paths against the full document held by this object.
     */
    val infNfse by lazy { InfNfse(xpath) }

    /**
     * A nested, not inner, class, so it keeps no reference to the enclosing Nfse. The xpath
     * parameter is a plain constructor argument rather than a property, and it stays reachable
     * only because each lazy lambda captures it; every class below follows the same pattern.
     */
    class InfNfse(xpath: XPath) {
        val id by lazy { xpath.getValue("//InfNfse/@Id") }
        val numero by lazy { xpath.getValue("//InfNfse/Numero") }
        val codigoVerificacao by lazy { xpath.getValue("//InfNfse/CodigoVerificacao") }
        val dataEmissao by lazy { xpath.getValue("//InfNfse/DataEmissao") }
        val nfseSubstituida by lazy { xpath.getValue("//InfNfse/NfseSubstituida") }
        val outrasInformacoes by lazy { xpath.getValue("//InfNfse/OutrasInformacoes") }
        /**
         * The ValoresNfse paths start at '//ValoresNfse' without an InfNfse prefix, so they match
         * a ValoresNfse element wherever it sits.
         */
        val valoresNfse by lazy { ValoresNfse(xpath) }
        val valorCredito by lazy { xpath.getValue("//InfNfse/ValorCredito") }
        val prestador by lazy { Prestador(xpath) }
        val orgaoGerador by lazy { OrgaoGerador(xpath) }
        val declaracaoPrestacaoServico by lazy { DeclaracaoPrestacaoServico(xpath) }

        /**
         * Its Aliquota and ValorIss come from ValoresNfse and are separate from the same-named
         * fields that Servico.Valores reads under Servico/Valores.
         */
        class ValoresNfse(xpath: XPath) {
            val baseCalculo by lazy { xpath.getValue("//ValoresNfse/BaseCalculo") }
            val aliquota by lazy { xpath.getValue("//ValoresNfse/Aliquota") }
            val valorIss by lazy { xpath.getValue("//ValoresNfse/ValorIss") }
            val valorLiquidoNfse by lazy { xpath.getValue("//ValoresNfse/ValorLiquidoNfse") }
        }

        class Prestador(xpath: XPath) {
            val identificacaoPrestador by lazy { IdentificacaoPrestador(xpath) }
            /**
             * '//Prestador/RazaoSocial' matches a RazaoSocial child of any Prestador element in
             * the document, because the path is not anchored under InfNfse.
             */
            val razaoSocial by lazy { xpath.getValue("//Prestador/RazaoSocial") }
            val nomeFantasia by lazy { xpath.getValue("//Prestador/NomeFantasia") }
            val endereco by lazy { Endereco(xpath) }
            val contato by lazy { Contato(xpath) }

            /**
             * Here the document number sits one level below Prestador, inside
             * IdentificacaoPrestador. The declaration-level Prestador reads CpfCnpj directly under
             * Prestador instead, so each set of paths matches only its own nesting.
             */
            class IdentificacaoPrestador(xpath: XPath) {
                val cpfCnpj by lazy { CpfCnpj(xpath) }
                val inscricaoMunicipal by lazy { xpath.getValue("//IdentificacaoPrestador/InscricaoMunicipal") }

                class CpfCnpj(xpath: XPath) {
                    /**
                     * Worked case: '//IdentificacaoPrestador/CpfCnpj/Cpf' matches
                     * Prestador/IdentificacaoPrestador/CpfCnpj/Cpf. '//Prestador/CpfCnpj/Cpf' does
                     * not match that same element, because it needs CpfCnpj as a direct child of
                     * Prestador.
                     */
                    val cpf by lazy { xpath.getValue("//IdentificacaoPrestador/CpfCnpj/Cpf") }
                    val cnpj by lazy { xpath.getValue("//IdentificacaoPrestador/CpfCnpj/Cnpj") }
                }
            }

            class Endereco(xpath: XPath) {
                /**
                 * The repeated name in '//Prestador/Endereco/Endereco' selects a child element
                 * called Endereco inside the Endereco block, not the block itself.
                 */
                val endereco by lazy { xpath.getValue("//Prestador/Endereco/Endereco") }
                val numero by lazy { xpath.getValue("//Prestador/Endereco/Numero") }
                val complemento by lazy { xpath.getValue("//Prestador/Endereco/Complemento") }
                val bairro by lazy { xpath.getValue("//Prestador/Endereco/Bairro") }
                val codigoMunicipio by lazy { xpath.getValue("//Prestador/Endereco/CodigoMunicipio") }
                val uf by lazy { xpath.getValue("//Prestador/Endereco/Uf") }
                val codigoPais by lazy { xpath.getValue("//Prestador/Endereco/CodigoPais") }
                val cep by lazy { xpath.getValue("//Prestador/Endereco/Cep") }
            }

            class Contato(xpath: XPath) {
                val telefone by lazy { xpath.getValue("//Prestador/Contato/Telefone") }
                val email by lazy { xpath.getValue("//Prestador/Contato/Email") }
            }
        }

        class OrgaoGerador(xpath: XPath) {
            /**
             * These paths keep the InfNfse/OrgaoGerador prefix, so they do not pick up the
             * CodigoMunicipio or Uf found under Prestador/Endereco or Servico.
             */
            val codigoMunicipio by lazy { xpath.getValue("//InfNfse/OrgaoGerador/CodigoMunicipio") }
            val uf by lazy { xpath.getValue("//InfNfse/OrgaoGerador/Uf") }
        }

        class DeclaracaoPrestacaoServico(xpath: XPath) {
            /**
             * A wrapper level only: it holds the lazy inner object and makes no query of its own.
             */
            val infDeclaracaoPrestacaoServico by lazy { InfDeclaracaoPrestacaoServico(xpath) }

            class InfDeclaracaoPrestacaoServico(xpath: XPath) {
                val rps by lazy { Rps(xpath) }
                val competencia by lazy { xpath.getValue("//InfDeclaracaoPrestacaoServico/Competencia") }
                val servico by lazy { Servico(xpath) }
                /**
                 * Inside this class the name Prestador resolves to the nested
                 * InfDeclaracaoPrestacaoServico.Prestador, which shadows InfNfse.Prestador. The
                 * same scoping rule picks the nearest CpfCnpj, Endereco and Contato in the classes
                 * below.
                 */
                val prestador by lazy { Prestador(xpath) }
                val tomador by lazy { Tomador(xpath) }
                val intermediario by lazy { Intermediario(xpath) }
                val construcaoCivil by lazy { ConstrucaoCivil(xpath) }
                val regimeEspecialTributacao by lazy { xpath.getValue("//InfDeclaracaoPrestacaoServico/RegimeEspecialTributacao") }
                val optanteSimplesNacional by lazy { xpath.getValue("//InfDeclaracaoPrestacaoServico/OptanteSimplesNacional") }
                val incentivoFiscal by lazy { xpath.getValue("//InfDeclaracaoPrestacaoServico/IncentivoFiscal") }
                /**
                 * Reads the Id attribute of InfDeclaracaoPrestacaoServico, which is distinct from
                 * InfNfse.id and Rps.id; each of those reads the attribute on its own element.
                 */
                val id by lazy { xpath.getValue("//InfDeclaracaoPrestacaoServico/@Id") }

                class Rps(xpath: XPath) {
                    val id by lazy { xpath.getValue("//Rps/@Id") }
                    val identificacaoRps by lazy { IdentificacaoRps(xpath) }
                    val dataEmissao by lazy { xpath.getValue("//Rps/DataEmissao") }
                    val status by lazy { xpath.getValue("//Rps/Status") }
                    /**
                     * Numero, Serie and Tipo exist under both IdentificacaoRps and RpsSubstituido.
                     * The parent element named in each path keeps the two sets apart.
                     */
                    val rpsSubstituido by lazy { RpsSubstituido(xpath) }

                    class IdentificacaoRps(xpath: XPath) {
                        val numero by lazy { xpath.getValue("//IdentificacaoRps/Numero") }
                        val serie by lazy { xpath.getValue("//IdentificacaoRps/Serie") }
                        val tipo by lazy { xpath.getValue("//IdentificacaoRps/Tipo") }
                    }

                    class RpsSubstituido(xpath: XPath) {
                        val numero by lazy { xpath.getValue("//RpsSubstituido/Numero") }
                        val serie by lazy { xpath.getValue("//RpsSubstituido/Serie") }
                        val tipo by lazy { xpath.getValue("//RpsSubstituido/Tipo") }
                    }
                }

                /**
                 * The Servico fields come from children of any Servico element. CodigoMunicipio
                 * and CodigoPais here differ from the Endereco ones because the parent in the path
                 * differs.
                 */
                class Servico(xpath: XPath) {
                    val valores by lazy { Valores(xpath) }
                    val issRetido by lazy { xpath.getValue("//Servico/IssRetido") }
                    val responsavelRetencao by lazy { xpath.getValue("//Servico/ResponsavelRetencao") }
                    val itemListaServico by lazy { xpath.getValue("//Servico/ItemListaServico") }
                    val codigoCnae by lazy { xpath.getValue("//Servico/CodigoCnae") }
                    val codigoTributacaoMunicipio by lazy { xpath.getValue("//Servico/CodigoTributacaoMunicipio") }
                    val discriminacao by lazy { xpath.getValue("//Servico/Discriminacao") }
                    val codigoMunicipio by lazy { xpath.getValue("//Servico/CodigoMunicipio") }
                    val codigoPais by lazy { xpath.getValue("//Servico/CodigoPais") }
                    val exigibilidadeISS by lazy { xpath.getValue("//Servico/ExigibilidadeISS") }
                    val municipioIncidencia by lazy { xpath.getValue("//Servico/MunicipioIncidencia") }
                    val numeroProcesso by lazy { xpath.getValue("//Servico/NumeroProcesso") }

                    class Valores(xpath: XPath) {
                        /**
                         * Each value is read under Servico/Valores, one step deeper than the
                         * note-level ValoresNfse block.
                         */
                        val valorServicos by lazy { xpath.getValue("//Servico/Valores/ValorServicos") }
                        val valorDeducoes by lazy { xpath.getValue("//Servico/Valores/ValorDeducoes") }
                        val valorPis by lazy { xpath.getValue("//Servico/Valores/ValorPis") }
                        val valorCofins by lazy { xpath.getValue("//Servico/Valores/ValorCofins") }
                        val valorInss by lazy { xpath.getValue("//Servico/Valores/ValorInss") }
                        val valorIr by lazy { xpath.getValue("//Servico/Valores/ValorIr") }
                        val valorCsll by lazy { xpath.getValue("//Servico/Valores/ValorCsll") }
                        val outrasRetencoes by lazy { xpath.getValue("//Servico/Valores/OutrasRetencoes") }
                        val valorIss by lazy { xpath.getValue("//Servico/Valores/ValorIss") }
                        val aliquota by lazy { xpath.getValue("//Servico/Valores/Aliquota") }
                        val descontoIncondicionado by lazy { xpath.getValue("//Servico/Valores/DescontoIncondicionado") }
                        val descontoCondicionado by lazy { xpath.getValue("//Servico/Valores/DescontoCondicionado") }
                    }
                }

                class Prestador(xpath: XPath) {
                    val cpfCnpj by lazy { CpfCnpj(xpath) }
                    /**
                     * This InscricaoMunicipal sits directly under Prestador, whereas the
                     * note-level Prestador reads it one level lower, under IdentificacaoPrestador.
                     */
                    val inscricaoMunicipal by lazy { xpath.getValue("//Prestador/InscricaoMunicipal") }

                    class CpfCnpj(xpath: XPath) {
                        val cpf by lazy { xpath.getValue("//Prestador/CpfCnpj/Cpf") }
                        val cnpj by lazy { xpath.getValue("//Prestador/CpfCnpj/Cnpj") }
                    }
                }

                class Tomador(xpath: XPath) {
                    val identificacaoTomador by lazy { IdentificacaoTomador(xpath) }
                    val razaoSocial by lazy { xpath.getValue("//Tomador/RazaoSocial") }
                    val endereco by lazy { Endereco(xpath) }
                    val contato by lazy { Contato(xpath) }

                    class IdentificacaoTomador(xpath: XPath) {
                        val cpfCnpj by lazy { CpfCnpj(xpath) }
                        val inscricaoMunicipal by lazy { xpath.getValue("//Tomador/IdentificacaoTomador/InscricaoMunicipal") }

                        class CpfCnpj(xpath: XPath) {
                            /**
                             * The full Tomador/IdentificacaoTomador chain is spelled out, so only
                             * a CpfCnpj under that chain is matched, not one belonging to
                             * Prestador or Intermediario.
                             */
                            val cpf by lazy { xpath.getValue("//Tomador/IdentificacaoTomador/CpfCnpj/Cpf") }
                            val cnpj by lazy { xpath.getValue("//Tomador/IdentificacaoTomador/CpfCnpj/Cnpj") }
                        }
                    }

                    class Endereco(xpath: XPath) {
                        /**
                         * As with Prestador, the inner Endereco is a child element of the Endereco
                         * block. The Tomador prefix keeps it apart from the Prestador address
                         * fields.
                         */
                        val endereco by lazy { xpath.getValue("//Tomador/Endereco/Endereco") }
                        val numero by lazy { xpath.getValue("//Tomador/Endereco/Numero") }
                        val complemento by lazy { xpath.getValue("//Tomador/Endereco/Complemento") }
                        val bairro by lazy { xpath.getValue("//Tomador/Endereco/Bairro") }
                        val codigoMunicipio by lazy { xpath.getValue("//Tomador/Endereco/CodigoMunicipio") }
                        val uf by lazy { xpath.getValue("//Tomador/Endereco/Uf") }
                        val codigoPais by lazy { xpath.getValue("//Tomador/Endereco/CodigoPais") }
                        val cep by lazy { xpath.getValue("//Tomador/Endereco/Cep") }
                    }

                    class Contato(xpath: XPath) {
                        val telefone by lazy { xpath.getValue("//Tomador/Contato/Telefone") }
                        val email by lazy { xpath.getValue("//Tomador/Contato/Email") }
                    }
                }

                class Intermediario(xpath: XPath) {
                    val identificacaoIntermediario by lazy { IdentificacaoIntermediario(xpath) }
                    /**
                     * Only RazaoSocial is read directly under Intermediario. The identification
                     * paths go through Intermediario/IdentificacaoIntermediario, in the same way
                     * as for Tomador.
                     */
                    val razaoSocial by lazy { xpath.getValue("//Intermediario/RazaoSocial") }

                    class IdentificacaoIntermediario(xpath: XPath) {
                        val cpfCnpj by lazy { CpfCnpj(xpath) }
                        val inscricaoMunicipal by lazy { xpath.getValue("//Intermediario/IdentificacaoIntermediario/InscricaoMunicipal") }

                        class CpfCnpj(xpath: XPath) {
                            val cpf by lazy { xpath.getValue("//Intermediario/IdentificacaoIntermediario/CpfCnpj/Cpf") }
                            val cnpj by lazy { xpath.getValue("//Intermediario/IdentificacaoIntermediario/CpfCnpj/Cnpj") }
                        }
                    }
                }

                /**
                 * The last leaf class in the tree. Like the others, its two queries run only when
                 * codigoObra or art is first read, and each instance caches its own results.
                 */
                class ConstrucaoCivil(xpath: XPath) {
                    val codigoObra by lazy { xpath.getValue("//ConstrucaoCivil/CodigoObra") }
                    val art by lazy { xpath.getValue("//ConstrucaoCivil/Art") }
                }
            }
        }
    }
}
