package br.com.fenlenix.commons.dfe.nfse.abrasf

import br.com.fenlenix.commons.dfe.DFe
import br.com.fenlenix.commons.xpath.XPath

/**
 * Uses still compile, with a warning. New code should read the class named in the message instead
 * of adding fields here.
 */
@Deprecated(message = "Não é mais utilizado esse tipo de mapeamento. Os xmls agora são transformados e convertidos para a classe br.com.fenlenix.commons.dfe.model.nfse.Nfse")
class Nfse(override val xpath: XPath) : DFe(xpath, "Nfse") {

    val versao: String? by lazy {
        // The leading slash anchors the path at the document root, so it matches only when the
        // root element is Nfse. The result is nullable, so the attribute is not required here.
        xpath.getValue("/Nfse/@versao")
    }

    val infNfse: InfNfse by lazy {
        // The root's XPath object is passed on unchanged, not narrowed to a child node.
        InfNfse(xpath)
    }

    /**
     * This is a nested class, not an inner one. It keeps no reference to the enclosing Nfse and
     * can be built from any XPath on its own.
     */
    class InfNfse(xpath: XPath) {

        /**
         * This is one of three separate id properties in this tree. The others are
         * InfDeclaracaoPrestacaoServico.id and Rps.id.
         */
        val id: String? by lazy { infNfseId(xpath) }

        val numero: String? by lazy {
            infNfseNumero(xpath)
        }

        val codigoVerificacao: String? by lazy {
            infNfseCodigoVerificacao(xpath)
        }

        /**
         * This is separate from Rps.dataEmissao further down, which is another value.
         */
        val dataEmissao: String? by lazy {
            infNfseDataEmissao(xpath)
        }

        val nfseSubstituida: String? by lazy {
            infNfseNfseSubstituida(xpath)
        }

        val outrasInformacoes: String? by lazy {
            infNfseOutrasInformacoes(xpath)
        }

        /**
         * The type is non-null, so reading this always yields an object unless the helper throws.
         * Callers must check the String? fields inside for missing data, not the group itself.
         */
        val valoresNfse: ValoresNfse by lazy {
            infNfseValoresNfse(xpath)
        }

        val valorCredito: String? by lazy {
            infNfseValorCredito(xpath)
        }

        val prestadorServico: PrestadorServico by lazy {
            infNfsePrestadorServico(xpath)
        }

        val orgaoGerador: OrgaoGerador by lazy {
            infNfseOrgaoGerador(xpath)
        }

        val declaracaoPrestacaoServico: DeclaracaoPrestacaoServico by lazy {
            infNfseDeclaracaoPrestacaoServico(xpath)
        }

        /**
         * These are the note-level values. Servico.Valores below has its own valorIss and aliquota
         * under the same names, so take care to read the intended one.
         */
        class ValoresNfse(xpath: XPath) {

            /**
             * Amounts and rates are exposed as String?. Any parsing to numbers, with its decimal
             * format and rounding, is left to callers.
             */
            val baseCalculo: String? by lazy {
                valoresNfseBaseCalculo(xpath)
            }

            val aliquota: String? by lazy {
                valoresNfseAliquota(xpath)
            }

            val valorIss: String? by lazy {
                valoresNfseValorIss(xpath)
            }

            val valorLiquidoNfse: String? by lazy {
                valoresNfseValorLiquidoNfse(xpath)
            }

        }

        class PrestadorServico(xpath: XPath) {

            val identificacaoPrestador: IdentificacaoPrestador by lazy {
                prestadorServicoIdentificacaoPrestador(xpath)
            }

            val razaoSocial: String? by lazy {
                prestadorServicoRazaoSocial(xpath)
            }

            val nomeFantasia: String? by lazy {
                prestadorServicoNomeFantasia(xpath)
            }

            val endereco: Endereco by lazy {
                prestadorServicoEndereco(xpath)
            }

            val contato: Contato by lazy {
                prestadorServicoContato(xpath)
            }

            /**
             * This class and its CpfCnpj, plus Endereco and Contato below, are distinct types from
             * the same-named classes under Prestador, Tomador and Intermediario. Instances cannot
             * be passed across them.
             */
            class IdentificacaoPrestador(xpath: XPath) {

                val cpfCnpj: CpfCnpj by lazy {
                    identificacaoPrestadorCpfCnpj(xpath)
                }

                val inscricaoMunicipal: String? by lazy {
                    identificacaoPrestadorInscricaoMunicipal(xpath)
                }

                /**
                 * Both fields are nullable and read independently. Nothing here ensures exactly
                 * one is present, so callers decide which applies.
                 */
                class CpfCnpj(xpath: XPath) {

                    val cpf: String? by lazy {
                        identificacaoPrestadorCpfCnpjCpf(xpath)
                    }

                    val cnpj: String? by lazy {
                        identificacaoPrestadorCpfCnpjCnpj(xpath)
                    }

                }
            }

            class Endereco(xpath: XPath) {

                val endereco: String? by lazy {
                    prestadorServicoEnderecoEndereco(xpath)
                }

                val numero: String? by lazy {
                    prestadorServicoEnderecoNumero(xpath)
                }

                val complemento: String? by lazy {
                    prestadorServicoEnderecoComplemento(xpath)
                }

                val bairro: String? by lazy {
                    prestadorServicoEnderecoBairro(xpath)
                }

                val codigoMunicipio: String? by lazy {
                    prestadorServicoEnderecoCodigoMunicipio(xpath)
                }

                val uf: String? by lazy {
                    prestadorServicoEnderecoUf(xpath)
                }

                val codigoPais: String? by lazy {
                    prestadorServicoEnderecoCodigoPais(xpath)
                }

                val cep: String? by lazy {
                    prestadorServicoEnderecoCep(xpath)
                }

            }

            class Contato(xpath: XPath) {

                val telefone: String? by lazy {
                    prestadorServicoContatoTelefone(xpath)
                }

                val email: String? by lazy {
                    prestadorServicoContatoEmail(xpath)
                }
            }

        }

        class OrgaoGerador(xpath: XPath) {

            val codigoMunicipio: String? by lazy {
                orgaoGeradorCodigoMunicipio(xpath)
            }

            val uf: String? by lazy {
                orgaoGeradorUf(xpath)
            }

        }

        class DeclaracaoPrestacaoServico(xpath: XPath) {

            /**
             * This is non-null like the other groups, so an object comes back whether or not its
             * fields hold data.
             */
            val infDeclaracaoPrestacaoServico: InfDeclaracaoPrestacaoServico by lazy {
                declaracaoPrestacaoServicoInfDeclaracaoPrestacaoServico(xpath)
            }

            class InfDeclaracaoPrestacaoServico(xpath: XPath) {

                val rps: Rps by lazy {
                    infDeclaracaoPrestacaoServicoRps(xpath)
                }

                val competencia: String? by lazy {
                    infDeclaracaoPrestacaoServicoCompetencia(xpath)
                }

                val servico: Servico by lazy {
                    infDeclaracaoPrestacaoServicoServico(xpath)
                }

                val prestador: Prestador by lazy {
                    infDeclaracaoPrestacaoServicoPrestador(xpath)
                }

                val tomador: Tomador by lazy {
                    infDeclaracaoPrestacaoServicoTomador(xpath)
                }

                /**
                 * This is non-null, so a caller must test identificacaoIntermediario and
                 * razaoSocial to tell whether an intermediary is present.
                 */
                val intermediario: Intermediario by lazy {
                    infDeclaracaoPrestacaoServicoIntermediario(xpath)
                }

                /**
                 * This is non-null like the other groups, so codigoObra and art carry any absence
                 * as null.
                 */
                val construcaoCivil: ConstrucaoCivil by lazy {
                    infDeclaracaoPrestacaoServicoConstrucaoCivil(xpath)
                }

                val regimeEspecialTributacao: String? by lazy {
                    infDeclaracaoPrestacaoServicoRegimeEspecialTributacao(xpath)
                }

                val optanteSimplesNacional: String? by lazy {
                    infDeclaracaoPrestacaoServicoOptanteSimplesNacional(xpath)
                }

                val incentivoFiscal: String? by lazy {
                    infDeclaracaoPrestacaoServicoIncentivoFiscal(xpath)
                }

                /**
                 * This id belongs to the declaration block and is separate from InfNfse.id and
                 * Rps.id.
                 */
                val id: String? by lazy {
                    infDeclaracaoPrestacaoServicoId(xpath)
                }

                class Rps(xpath: XPath) {

                    val id: String? by lazy {
                        rpsId(xpath)
                    }
                    val identificacaoRps: IdentificacaoRps by lazy {
                        rpsIdentificacaoRps(xpath)
                    }

                    val dataEmissao: String? by lazy {
                        rpsDataEmissao(xpath)
                    }

                    val status: String? by lazy {
                        rpsStatus(xpath)
                    }

                    /**
                     * The type is non-null, so whether a substitution exists has to be judged from
                     * numero, serie and tipo inside it.
                     */
                    val rpsSubstituido: RpsSubstituido by lazy {
                        rpsRpsSubstituido(xpath)
                    }

                    class IdentificacaoRps(xpath: XPath) {

                        val numero: String? by lazy {
                            identificacaoRpsNumero(xpath)
                        }

                        val serie: String? by lazy {
                            identificacaoRpsSerie(xpath)
                        }

                        val tipo: String? by lazy {
                            identificacaoRpsTipo(xpath)
                        }

                    }

                    class RpsSubstituido(xpath: XPath) {

                        val numero: String? by lazy {
                            rpsSubstituidoNumero(xpath)
                        }

                        val serie: String? by lazy {
                            rpsSubstituidoSerie(xpath)
                        }

                        val tipo: String? by lazy {
                            rpsSubstituidoTipo(xpath)
                        }
                    }
                }


                class Servico(xpath: XPath) {

                    val valores: Valores by lazy {
                        servicoValores(xpath)
                    }

                    val issRetido: String? by lazy {
                        servicoIssRetido(xpath)
                    }

                    val responsavelRetencao: String? by lazy {
                        servicoResponsavelRetencao(xpath)
                    }

                    val itemListaServico: String? by lazy {
                        servicoItemListaServico(xpath)
                    }

                    val codigoCnae: String? by lazy {
                        servicoCodigoCnae(xpath)
                    }

                    val codigoTributacaoMunicipio: String? by lazy {
                        servicoCodigoTributacaoMunicipio(xpath)
                    }

                    val discriminacao: String? by lazy {
                        servicoDiscriminacao(xpath)
                    }

                    val codigoMunicipio: String? by lazy {
                        servicoCodigoMunicipio(xpath)
                    }

                    val codigoPais: String? by lazy {
                        servicoCodigoPais(xpath)
                    }

                    val exigibilidadeISS: String? by lazy {
                        servicoExigibilidadeISS(xpath)
                    }

                    val municipioIncidencia: String? by lazy {
                        servicoMunicipioIncidencia(xpath)
                    }

                    val numeroProcesso: String? by lazy {
                        servicoNumeroProcesso(xpath)
                    }

                    /**
                     * These are the declared service values. They are not the note-level
                     * ValoresNfse, though valorIss and aliquota share names with it.
                     */
                    class Valores(xpath: XPath) {

                        val valorServicos: String? by lazy {
                            valoresValorServicos(xpath)
                        }

                        val valorDeducoes: String? by lazy {
                            valoresValorDeducoes(xpath)
                        }

                        val valorPis: String? by lazy {
                            valoresValorPis(xpath)
                        }

                        val valorCofins: String? by lazy {
                            valoresValorCofins(xpath)
                        }

                        val valorInss: String? by lazy {
                            valoresValorInss(xpath)
                        }

                        val valorIr: String? by lazy {
                            valoresValorIr(xpath)
                        }

                        val valorCsll: String? by lazy {
                            valoresValorCsll(xpath)
                        }

                        val outrasRetencoes: String? by lazy {
                            valoresOutrasRetencoes(xpath)
                        }

                        val valorIss: String? by lazy {
                            valoresValorIss(xpath)
                        }

                        val aliquota: String? by lazy {
                            valoresAliquota(xpath)
                        }

                        val descontoIncondicionado: String? by lazy {
                            valoresDescontoIncondicionado(xpath)
                        }

                        val descontoCondicionado: String? by lazy {
                            valoresDescontoCondicionado(xpath)
                        }

                    }
                }

                /**
                 * This covers the same kind of data as PrestadorServico.IdentificacaoPrestador but
                 * in a separate class. The two are read through different helpers and are not
                 * interchangeable.
                 */
                class Prestador(xpath: XPath) {

                    val cpfCnpj: CpfCnpj by lazy {
                        prestadorCpfCnpj(xpath)
                    }

                    val inscricaoMunicipal: String? by lazy {
                        prestadorInscricaoMunicipal(xpath)
                    }

                    /**
                     * This is a fourth CpfCnpj type in this file. Both fields are nullable, as in
                     * the other three.
                     */
                    class CpfCnpj(xpath: XPath) {

                        val cpf: String? by lazy {
                            prestadorCpfCnpjCpf(xpath)
                        }

                        val cnpj: String? by lazy {
                            prestadorCpfCnpjCnpj(xpath)
                        }

                    }
                }

                /**
                 * This Endereco and Contato repeat the fields of the ones under PrestadorServico
                 * but are separate types. Code shared between them needs its own mapping.
                 */
                class Tomador(xpath: XPath) {

                    val identificacaoTomador: IdentificacaoTomador by lazy {
                        tomadorIdentificacaoTomador(xpath)
                    }

                    val razaoSocial: String? by lazy {
                        tomadorRazaoSocial(xpath)
                    }

                    val endereco: Endereco by lazy {
                        tomadorEndereco(xpath)
                    }

                    val contato: Contato by lazy {
                        tomadorContato(xpath)
                    }

                    class IdentificacaoTomador(xpath: XPath) {

                        val cpfCnpj: CpfCnpj by lazy {
                            tomadorIdentificacaoTomadorCpfCnpj(xpath)
                        }

                        val inscricaoMunicipal: String? by lazy {
                            tomadorIdentificacaoTomadorInscricaoMunicipal(xpath)
                        }

                        class CpfCnpj(xpath: XPath) {

                            val cpf: String? by lazy {
                                tomadorIdentificacaoTomadorCpfCnpjCpf(xpath)
                            }

                            val cnpj: String? by lazy {
                                tomadorIdentificacaoTomadorCpfCnpjCnpj(xpath)
                            }

                        }
                    }

                    class Endereco(xpath: XPath) {

                        val endereco: String? by lazy {
                            tomadorEnderecoEndereco(xpath)
                        }

                        val numero: String? by lazy {
                            tomadorEnderecoNumero(xpath)
                        }

                        val complemento: String? by lazy {
                            tomadorEnderecoComplemento(xpath)
                        }

                        val bairro: String? by lazy {
                            tomadorEnderecoBairro(xpath)
                        }

                        val codigoMunicipio: String? by lazy {
                            tomadorEnderecoCodigoMunicipio(xpath)
                        }

                        val uf: String? by lazy {
                            tomadorEnderecoUf(xpath)
                        }

                        val codigoPais: String? by lazy {
                            tomadorEnderecoCodigoPais(xpath)
                        }

                        val cep: String? by lazy {
                            tomadorEnderecoCep(xpath)
                        }
                    }

                    class Contato(xpath: XPath) {

                        val telefone: String? by lazy {
                            tomadorContatoTelefone(xpath)
                        }

                        val email: String? by lazy {
                            tomadorContatoEmail(xpath)
                        }
                    }
                }

                class Intermediario(xpath: XPath) {

                    val identificacaoIntermediario: IdentificacaoIntermediario by lazy {
                        intermediarioIdentificacaoIntermediario(xpath)
                    }

                    val razaoSocial: String? by lazy {
                        intermediarioRazaoSocial(xpath)
                    }

                    class IdentificacaoIntermediario(xpath: XPath) {

                        val cpfCnpj: CpfCnpj by lazy {
                            intermediarioIdentificacaoIntermediarioCpfCnpj(xpath)
                        }

                        val inscricaoMunicipal: String? by lazy {
                            intermediarioIdentificacaoIntermediarioInscricaoMunicipal(xpath)
                        }

                        class CpfCnpj(xpath: XPath) {

                            val cpf: String? by lazy {
                                intermediarioIdentificacaoIntermediarioCpfCnpjCpf(xpath)
                            }

                            val cnpj: String? by lazy {
                                intermediarioIdentificacaoIntermediarioCpfCnpjCnpj(xpath)
                            }

                        }
                    }
                }

                class ConstrucaoCivil(xpath: XPath) {

                    val codigoObra: String? by lazy {
                        construcaoCivilCodigoObra(xpath)
                    }

                    val art: String? by lazy {
                        construcaoCivilArt(xpath)
                    }
                }

            }

        }

    }
}
