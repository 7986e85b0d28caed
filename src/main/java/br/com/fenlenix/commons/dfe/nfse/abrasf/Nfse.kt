/*
 * Exposes an NFS-e document, already wrapped in an XPath, as a tree of nested classes whose
 * properties are computed only when first read. Nfse keeps the XPath, passes it with the literal
 * "Nfse" to DFe, and hands it to InfNfse. Each nested class receives an XPath through its
 * constructor, and each property builds a separate provider object from that XPath and calls it
 * through its invoke operator. Leaf values are nullable strings and branch values are instances of
 * the nested classes, so a caller walks downward from Nfse.infNfse. None of the properties
 * declared here is evaluated when its object is built.
 */
package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.dfe.DFe
import br.com.fenlenix.commons.xpath.XPath

/**
 * No deprecation level is given, so Kotlin reports a warning, not an error, at each use site; the
 * message names model.nfse.Nfse as the type that converted XML is mapped to instead.
 */
@Deprecated(message = "Não é mais utilizado esse tipo de mapeamento. Os xmls agora são transformados e convertidos para a classe br.com.fenlenix.commons.dfe.model.nfse.Nfse")
class Nfse(val xpath: XPath) : DFe(xpath, "Nfse") {

    /**
     * This is the only value in the file read directly with an XPath expression instead of through
     * a provider. The expression is absolute from the document root, so it does not depend on any
     * context node. The result is cached after the first read, so later reads return the same
     * string without querying again.
     */
    val versao: String? by lazy {
        xpath.getValue("/Nfse/@versao")
    }

    /**
     * Built on first access from the same XPath the root holds. InfNfse is a nested class, not an
     * inner one, so it keeps no reference to this Nfse and can be created on its own from any
     * XPath.
     */
    val infNfse: InfNfse by lazy {
        InfNfse(xpath)
    }

    /**
     * The constructor parameter is not stored as a property. Each lazy initializer below captures
     * it in its lambda, which is how every provider gets the XPath long after construction has
     * finished.
     */
    class InfNfse(xpath: XPath) {

        /**
         * Uses Kotlin's default lazy mode, which synchronizes the first computation, so concurrent
         * readers trigger a single provider call. If the provider throws, nothing is cached, and
         * the next access builds and calls a new provider.
         */
        val id: String? by lazy { InfNfseIdProvider(xpath)() }

        val numero: String? by lazy {
            InfNfseNumeroProvider(xpath)()
        }

        val codigoVerificacao: String? by lazy {
            InfNfseCodigoVerificacaoProvider(xpath)()
        }

        val dataEmissao: String? by lazy {
            InfNfseDataEmissaoProvider(xpath)()
        }

        val nfseSubstituida: String? by lazy {
            InfNfseNfseSubstituidaProvider(xpath)()
        }

        val outrasInformacoes: String? by lazy {
            InfNfseOutrasInformacoesProvider(xpath)()
        }

        /**
         * Typed non-null, so callers can chain into the amounts without a null check; only the
         * strings inside ValoresNfse are nullable.
         */
        val valoresNfse: ValoresNfse by lazy {
            InfNfseValoresNfseProvider(xpath)()
        }

        val valorCredito: String? by lazy {
            InfNfseValorCreditoProvider(xpath)()
        }

        /**
         * The issuer block is returned as a PrestadorServico object built by its provider; its own
         * fields stay uncomputed until they are read.
         */
        val prestadorServico: PrestadorServico by lazy {
            InfNfsePrestadorServicoProvider(xpath)()
        }

        val orgaoGerador: OrgaoGerador by lazy {
            InfNfseOrgaoGeradorProvider(xpath)()
        }

        val declaracaoPrestacaoServico: DeclaracaoPrestacaoServico by lazy {
            InfNfseDeclaracaoPrestacaoServicoProvider(xpath)()
        }

        /**
         * Amounts are exposed as strings, not numbers, so any sum, comparison or rounding needs
         * the caller to parse them first.
         */
        class ValoresNfse(xpath: XPath) {

            val baseCalculo: String? by lazy {
                ValoresNfseBaseCalculoProvider(xpath)()
            }

            val aliquota: String? by lazy {
                ValoresNfseAliquotaProvider(xpath)()
            }

            val valorIss: String? by lazy {
                ValoresNfseValorIssProvider(xpath)()
            }

            val valorLiquidoNfse: String? by lazy {
                ValoresNfseValorLiquidoNfseProvider(xpath)()
            }

        }

        /**
         * Its Endereco and Contato are separate from the classes with the same names under
         * Tomador. Inside this class, Kotlin resolves the unqualified names to the ones nested
         * here.
         */
        class PrestadorServico(xpath: XPath) {

            val identificacaoPrestador: IdentificacaoPrestador by lazy {
                PrestadorServicoIdentificacaoPrestadorProvider(xpath)()
            }

            val razaoSocial: String? by lazy {
                PrestadorServicoRazaoSocialProvider(xpath)()
            }

            val nomeFantasia: String? by lazy {
                PrestadorServicoNomeFantasiaProvider(xpath)()
            }

            val endereco: Endereco by lazy {
                PrestadorServicoEnderecoProvider(xpath)()
            }

            val contato: Contato by lazy {
                PrestadorServicoContatoProvider(xpath)()
            }

            /**
             * Inside this class, the name CpfCnpj resolves to its own nested class and not to the
             * versions under Prestador, Tomador or Intermediario, each of which has its own
             * providers.
             */
            class IdentificacaoPrestador(xpath: XPath) {

                val cpfCnpj: CpfCnpj by lazy {
                    IdentificacaoPrestadorCpfCnpjProvider(xpath)()
                }

                val inscricaoMunicipal: String? by lazy {
                    IdentificacaoPrestadorInscricaoMunicipalProvider(xpath)()
                }

                /**
                 * cpf and cnpj are read independently and both are nullable. A caller tells which
                 * one applies by checking which is non-null, and nothing here stops both, or
                 * neither, from being set.
                 */
                class CpfCnpj(xpath: XPath) {

                    val cpf: String? by lazy {
                        CpfCnpjCpfProvider(xpath)()
                    }

                    val cnpj: String? by lazy {
                        CpfCnpjCnpjProvider(xpath)()
                    }

                }
            }

            /**
             * Each address part has its own provider class, so changing how one part is read
             * affects only that property.
             */
            class Endereco(xpath: XPath) {

                val endereco: String? by lazy {
                    EnderecoEndereco(xpath)()
                }

                val numero: String? by lazy {
                    EnderecoNumero(xpath)()
                }

                val complemento: String? by lazy {
                    EnderecoComplemento(xpath)()
                }

                val bairro: String? by lazy {
                    EnderecoBairro(xpath)()
                }

                val codigoMunicipio: String? by lazy {
                    EnderecoCodigoMunicipio(xpath)()
                }

                val uf: String? by lazy {
                    EnderecoUfProvider(xpath)()
                }

                val codigoPais: String? by lazy {
                    EnderecoCodigoPais(xpath)()
                }

                val cep: String? by lazy {
                    EnderecoCep(xpath)()
                }

            }

            class Contato(xpath: XPath) {

                val telefone: String? by lazy {
                    ContatoTelefone(xpath)()
                }

                val email: String? by lazy {
                    ContatoEmail(xpath)()
                }
            }

        }

        /**
         * Holds only a municipality code and a state, both as raw strings read by their own
         * providers.
         */
        class OrgaoGerador(xpath: XPath) {

            val codigoMunicipio: String? by lazy {
                OrgaoGeradorCodigoMunicipio(xpath)()
            }

            val uf: String? by lazy {
                OrgaoGeradorUf(xpath)()
            }

        }

        /**
         * Adds a single level: all declaration data is reached through
         * infDeclaracaoPrestacaoServico.
         */
        class DeclaracaoPrestacaoServico(xpath: XPath) {

            val infDeclaracaoPrestacaoServico: InfDeclaracaoPrestacaoServico by lazy {
                DeclaracaoPrestacaoServicoInfDeclaracaoPrestacaoServico(xpath)()
            }

            /**
             * rps, servico and the three party objects are branches built on demand. competencia
             * and the remaining fields are returned as raw strings.
             */
            class InfDeclaracaoPrestacaoServico(xpath: XPath) {

                val rps: Rps by lazy {
                    InfDeclaracaoPrestacaoServicoRps(xpath)()
                }

                val competencia: String? by lazy {
                    InfDeclaracaoPrestacaoServicoCompetencia(xpath)()
                }

                val servico: Servico by lazy {
                    InfDeclaracaoPrestacaoServicoServico(xpath)()
                }

                val prestador: Prestador by lazy {
                    InfDeclaracaoPrestacaoServicoPrestador(xpath)()
                }

                val tomador: Tomador by lazy {
                    InfDeclaracaoPrestacaoServicoTomador(xpath)()
                }

                val intermediario: Intermediario by lazy {
                    InfDeclaracaoPrestacaoServicoIntermediario(xpath)()
                }

                val construcaoCivil: ConstrucaoCivil by lazy {
                    InfDeclaracaoPrestacaoServicoConstrucaoCivil(xpath)()
                }

                val regimeEspecialTributacao: String? by lazy {
                    InfDeclaracaoPrestacaoServicoRegimeEspecialTributacao(xpath)()
                }

                val optanteSimplesNacional: String? by lazy {
                    InfDeclaracaoPrestacaoServicoOptanteSimplesNacional(xpath)()
                }

                val incentivoFiscal: String? by lazy {
                    InfDeclaracaoPrestacaoServicoIncentivoFiscal(xpath)()
                }

                /**
                 * Separate from InfNfse.id and Rps.id. Each of the three has its own provider, so
                 * they can hold different values.
                 */
                val id: String? by lazy {
                    InfDeclaracaoPrestacaoServicoId(xpath)()
                }

                class Rps(xpath: XPath) {

                    val id: String? by lazy {
                        RpsId(xpath)()
                    }
                    val identificacaoRps: IdentificacaoRps by lazy {
                        RpsIdentificacaoRps(xpath)()
                    }

                    val dataEmissao: String? by lazy {
                        RpsDataEmissao(xpath)()
                    }

                    val status: String? by lazy {
                        RpsStatusSupplier(xpath)()
                    }

                    /**
                     * Typed non-null like identificacaoRps, so the object always exists once read.
                     * Test its numero, serie and tipo for null rather than the object itself.
                     */
                    val rpsSubstituido: RpsSubstituido by lazy {
                        RpsSubstituidoSupplier(xpath)()
                    }

                    /**
                     * Has the same three fields as RpsSubstituido but is read by different
                     * providers, so values from one class cannot be passed where the other is
                     * expected.
                     */
                    class IdentificacaoRps(xpath: XPath) {

                        val numero: String? by lazy {
                            RpsIdentificacaoRpsNumero(xpath)()
                        }

                        val serie: String? by lazy {
                            RpsIdentificacaoRpsSerie(xpath)()
                        }

                        val tipo: String? by lazy {
                            RpsIdentificacaoRpsTipo(xpath)()
                        }

                    }

                    class RpsSubstituido(xpath: XPath) {

                        val numero: String? by lazy {
                            RpsRpsSubstituidoNumero(xpath)()
                        }

                        val serie: String? by lazy {
                            RpsRpsSubstituidoSerie(xpath)()
                        }

                        val tipo: String? by lazy {
                            RpsRpsSubstituidoTipo(xpath)()
                        }
                    }
                }


                /**
                 * Mixes one nested branch, valores, with flat string fields. Any of those fields
                 * can be read without touching valores.
                 */
                class Servico(xpath: XPath) {

                    val valores: Valores by lazy {
                        ServicoValores(xpath)()
                    }

                    val issRetido: String? by lazy {
                        ServicoIssRetidoSupplier(xpath)()
                    }

                    val responsavelRetencao: String? by lazy {
                        ServicoResponsavelRetencao(xpath)()
                    }

                    val itemListaServico: String? by lazy {
                        ServicoItemListaServicoSupplier(xpath)()
                    }

                    val codigoCnae: String? by lazy {
                        ServicoCodigoCnaeSupplier(xpath)()
                    }

                    val codigoTributacaoMunicipio: String? by lazy {
                        ServicoCodigoTributacaoMunicipioSupplier(xpath)()
                    }

                    val discriminacao: String? by lazy {
                        ServicoDiscriminacaoSupplier(xpath)()
                    }

                    val codigoMunicipio: String? by lazy {
                        ServicoCodigoMunicipioSupplier(xpath)()
                    }

                    val codigoPais: String? by lazy {
                        ServicoCodigoPaisSupplier(xpath)()
                    }

                    val exigibilidadeISS: String? by lazy {
                        ServicoExigibilidadeIssSupplier(xpath)()
                    }

                    val municipioIncidencia: String? by lazy {
                        ServicoMunicipioIncidencia(xpath)()
                    }

                    val numeroProcesso: String? by lazy {
                        ServicoNumeroProcesso(xpath)()
                    }

                    /**
                     * Service-level amounts, kept apart from InfNfse.ValoresNfse. Both classes
                     * expose valorIss and aliquota through different providers, so a caller must
                     * choose which block it reads.
                     */
                    class Valores(xpath: XPath) {

                        val valorServicos: String? by lazy {
                            ServicoValoresValorServicosSupplier(xpath)()
                        }

                        val valorDeducoes: String? by lazy {
                            ServicoValoresValorDeducoesSupplier(xpath)()
                        }

                        val valorPis: String? by lazy {
                            ServicoValoresValorPisSupplier(xpath)()
                        }

                        val valorCofins: String? by lazy {
                            ServicoValoresValorCofinsSupplier(xpath)()
                        }

                        val valorInss: String? by lazy {
                            ServicoValoresValorInssSupplier(xpath)()
                        }

                        val valorIr: String? by lazy {
                            ServicoValoresValorIrSupplier(xpath)()
                        }

                        val valorCsll: String? by lazy {
                            ServicoValoresValorCsllSupplier(xpath)()
                        }

                        val outrasRetencoes: String? by lazy {
                            ServicoValoresOutrasRetencoesSupplier(xpath)()
                        }

                        val valorIss: String? by lazy {
                            ServicoValoresValorIssSupplier(xpath)()
                        }

                        val aliquota: String? by lazy {
                            ServicoValoresAliquotaSupplier(xpath)()
                        }

                        val descontoIncondicionado: String? by lazy {
                            ServicoValoresDescontoIncondicionadoSupplier(xpath)()
                        }

                        val descontoCondicionado: String? by lazy {
                            ServicoValoresDescontoCondicionadoSupplier(xpath)()
                        }

                    }
                }

                /**
                 * Unlike PrestadorServico, this class carries only identification, and cpfCnpj
                 * sits directly on it instead of under an identification object.
                 */
                class Prestador(xpath: XPath) {

                    val cpfCnpj: CpfCnpj by lazy {
                        PrestadorCpfCnpj(xpath)()
                    }

                    val inscricaoMunicipal: String? by lazy {
                        PrestadorInscricaoMunicipal(xpath)()
                    }

                    class CpfCnpj(xpath: XPath) {

                        val cpf: String? by lazy {
                            PrestadorCpfCnpjCpf(xpath)()
                        }

                        val cnpj: String? by lazy {
                            PrestadorCpfCnpjCnpj(xpath)()
                        }

                    }
                }

                /**
                 * Follows the shape of PrestadorServico but declares its own nested
                 * identification, Endereco and Contato classes. A Tomador.Endereco therefore
                 * cannot be used where a PrestadorServico.Endereco is expected.
                 */
                class Tomador(xpath: XPath) {

                    val identificacaoTomador: IdentificacaoTomador by lazy {
                        TomadorIdentificacao(xpath)()
                    }

                    val razaoSocial: String? by lazy {
                        TomadorRazaoSocial(xpath)()
                    }

                    val endereco: Endereco by lazy {
                        TomadorEndereco(xpath)()
                    }

                    val contato: Contato by lazy {
                        TomadorContato(xpath)()
                    }

                    /**
                     * Within this class, CpfCnpj refers to the nested Tomador version, which is
                     * read by the TomadorIdentificacao providers.
                     */
                    class IdentificacaoTomador(xpath: XPath) {

                        val cpfCnpj: CpfCnpj by lazy {
                            TomadorIdentificacaoCpfCnpj(xpath)()
                        }

                        val inscricaoMunicipal: String? by lazy {
                            TomadorIdentificacaoInscricaoMunicipal(xpath)()
                        }

                        class CpfCnpj(xpath: XPath) {

                            val cpf: String? by lazy {
                                TomadorIdentificacaoCpfCnpjCpf(xpath)()
                            }

                            val cnpj: String? by lazy {
                                TomadorIdentificacaoCpfCnpjCnpj(xpath)()
                            }

                        }
                    }

                    /**
                     * Same eight fields as PrestadorServico.Endereco, each read by a provider
                     * specific to the tomador.
                     */
                    class Endereco(xpath: XPath) {

                        val endereco: String? by lazy {
                            TomadorEnderecoEndereco(xpath)()
                        }

                        val numero: String? by lazy {
                            TomadorEnderecoNumero(xpath)()
                        }

                        val complemento: String? by lazy {
                            TomadorEnderecoComplemento(xpath)()
                        }

                        val bairro: String? by lazy {
                            TomadorEnderecoBairro(xpath)()
                        }

                        val codigoMunicipio: String? by lazy {
                            TomadorEnderecoCodigoMunicipio(xpath)()
                        }

                        val uf: String? by lazy {
                            TomadorEnderecoUf(xpath)()
                        }

                        val codigoPais: String? by lazy {
                            TomadorEnderecoCodigoPais(xpath)()
                        }

                        val cep: String? by lazy {
                            TomadorEnderecoCep(xpath)()
                        }
                    }

                    class Contato(xpath: XPath) {

                        val telefone: String? by lazy {
                            TomadorContatoTelefone(xpath)()
                        }

                        val email: String? by lazy {
                            TomadorContatoEmail(xpath)()
                        }
                    }
                }

                /**
                 * Keeps identification one level down, inside IdentificacaoIntermediario, while
                 * razaoSocial sits directly on this class.
                 */
                class Intermediario(xpath: XPath) {

                    val identificacaoIntermediario: IdentificacaoIntermediario by lazy {
                        IntermediarioIdentificacaoIntermediario(xpath)()
                    }

                    val razaoSocial: String? by lazy {
                        IntermediarioRazaoSocial(xpath)()
                    }

                    class IdentificacaoIntermediario(xpath: XPath) {

                        val cpfCnpj: CpfCnpj by lazy {
                            IdentificacaoIntermediarioCpfCnpj(xpath)()
                        }

                        val inscricaoMunicipal: String? by lazy {
                            IdentificacaoIntermediarioInscricaoMunicipal(xpath)()
                        }

                        /**
                         * Reads cpf and cnpj through Intermediario providers; like the other
                         * CpfCnpj classes, both values are nullable and independent.
                         */
                        class CpfCnpj(xpath: XPath) {

                            val cpf: String? by lazy {
                                IntermediarioCpfCnpjCpf(xpath)()
                            }

                            val cnpj: String? by lazy {
                                IntermediarioCpfCnpjCnpj(xpath)()
                            }

                        }
                    }
                }

                /**
                 * Both values are raw nullable strings; the object itself is non-null once
                 * infDeclaracaoPrestacaoServico.construcaoCivil has been read.
                 */
                class ConstrucaoCivil(xpath: XPath) {

                    val codigoObra: String? by lazy {
                        ConstrucaoCivilCodigoObra(xpath)()
                    }

                    val art: String? by lazy {
                        ConstrucaoCivilArt(xpath)()
                    }
                }

            }

        }

    }
}
