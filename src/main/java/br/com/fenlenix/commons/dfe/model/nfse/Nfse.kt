/*
 * Maps an NFS-e XML document onto a tree of mutable Kotlin classes that Jackson's XML data format
 * fills in. Reading starts at Nfse, takes its versao attribute, then descends through InfNfse into
 * the note values, provider, generating body and declaration groups; each nested class matches one
 * XML element through its @JsonProperty name. Every class has a no-argument constructor and
 * nullable var properties that start as null, so Jackson creates each object empty and sets only
 * the elements it finds, and any absent element stays null. Every class also ignores unknown
 * elements instead of failing on them. All leaf values stay as strings, so callers must parse
 * numbers, dates and codes themselves.
 */
package br.com.fenlenix.commons.dfe.model.nfse

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * Mapeamento do nó Nfse. Todos os campos são opcionais na desserialização.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Nfse {

    /**
     * Atributo versao do nó Nfse.
     */
    @JacksonXmlProperty(isAttribute = true)
    var versao: String? = null

    /**
     * O grupo infNfse é o conjunto de informações que compreendem os dados da NFS-e.
     */
    @JsonProperty("InfNfse")
    var infNfse: InfNfse? = null

    /**
     * Declared nested, not inner, so Kotlin compiles it as a static nested class that Jackson can
     * create without an Nfse instance; the same holds for every class below it. It holds the
     * issued note's own identifiers next to its four groups, and any group missing from the XML
     * stays null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class InfNfse {

        /**
         * Número da NFS-e.
         */
        @JsonProperty("Numero")
        var numero: String? = null

        /**
         * Código de verificação da NFS-e.
         */
        @JsonProperty("CodigoVerificacao")
        var codigoVerificacao: String? = null

        /**
         * Data de emissão da NFS-e.
         */
        @JsonProperty("DataEmissao")
        var dataEmissao: String? = null

        /**
         * Número da NFS-e substituída.
         */
        @JsonProperty("NfseSubstituida")
        var nfseSubstituida: String? = null

        /**
         * Outras informações de interesse de cada prefeitura.
         */
        @JsonProperty("OutrasInformacoes")
        var outrasInformacoes: String? = null

        /**
         * O grupo valoresNfse compreende os valores de base de cálculo, alíquota de ISS, valor do ISS e
         * valor líquido da nota.
         */
        @JsonProperty("ValoresNfse")
        var valoresNfse: ValoresNfse? = null

        /**
         * Valor do crédito.
         */
        @JsonProperty("ValorCredito")
        var valorCredito: String? = null

        /**
         * O grupo prestadorServico compreende os dados da identificação, do endereço e dos contatos do
         * prestador de serviço.
         */
        @JsonProperty("PrestadorServico")
        var prestadorServico: PrestadorServico? = null

        /**
         * O grupo orgaoGerador compreende a identificação do órgão (código do município e UF) que gerou a
         * NFS-e.
         */
        @JsonProperty("OrgaoGerador")
        var orgaoGerador: OrgaoGerador? = null

        /**
         * O grupo declaracaoPrestacaoServico compreende os dados da identificação do RPS e os dados utilizados
         * na geração da NFS-e.
         */
        @JsonProperty("DeclaracaoPrestacaoServico")
        var declaracaoPrestacaoServico: DeclaracaoPrestacaoServico? = null

        /**
         * Totals for the issued note, kept apart from Servico.Valores in the declaration. Both
         * carry ValorIss and Aliquota, and nothing here checks that the two agree. Amounts keep
         * their raw text: an element ValorIss holding 75.00 is stored as the string "75.00", so
         * callers must parse before comparing or adding.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        class ValoresNfse {

            /**
             * Base de cálculo para geração do valor do imposto.
             */
            @JsonProperty("BaseCalculo")
            var baseCalculo: String? = null

            /**
             * Alíquota do ISS.
             */
            @JsonProperty("Aliquota")
            var aliquota: String? = null

            /**
             * Valor do ISS.
             */
            @JsonProperty("ValorIss")
            var valorIss: String? = null

            /**
             * Valor líquido da nota.
             */
            @JsonProperty("ValorLiquidoNfse")
            var valorLiquidoNfse: String? = null
        }

        /**
         * The full provider record under InfNfse, with name, address and contacts. The
         * declaration's Prestador class carries only the identification part, and the two are
         * separate types even though their CpfCnpj children use the same element names.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        class PrestadorServico {

            /**
             * Null when the element is absent, so a chain such as
             * identificacaoPrestador?.cpfCnpj?.cnpj needs a safe call at every level.
             */
            @JsonProperty("IdentificacaoPrestador")
            var identificacaoPrestador: IdentificacaoPrestador? = null

            @JsonProperty("RazaoSocial")
            var razaoSocial: String? = null

            @JsonProperty("NomeFantasia")
            var nomeFantasia: String? = null

            /**
             * Typed as this class's own nested Endereco, not the Tomador one, although both have
             * the same fields.
             */
            @JsonProperty("Endereco")
            var endereco: Endereco? = null

            @JsonProperty("Contato")
            var contato: Contato? = null

            /**
             * Pairs the tax identifier group with the municipal registration; either can be
             * missing on its own.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            class IdentificacaoPrestador {

                @JsonProperty("CpfCnpj")
                var cpfCnpj: CpfCnpj? = null

                @JsonProperty("InscricaoMunicipal")
                var inscricaoMunicipal: String? = null

                /**
                 * Both fields are optional, and nothing here requires exactly one of them to be
                 * set; a provider identified by CNPJ leaves cpf null, so readers should test both.
                 * This type is distinct from the CpfCnpj classes under Prestador, Tomador and
                 * Intermediario, so instances cannot be assigned from one to another.
                 */
                @JsonIgnoreProperties(ignoreUnknown = true)
                class CpfCnpj {

                    @JsonProperty("Cpf")
                    var cpf: String? = null

                    @JsonProperty("Cnpj")
                    var cnpj: String? = null
                }
            }

            /**
             * Endereço do prestador.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            class Endereco {

                /**
                 * The child element Endereco inside the Endereco group; it holds the street line
                 * as text, even though the property repeats the group's name.
                 */
                @JsonProperty("Endereco")
                var endereco: String? = null

                @JsonProperty("Numero")
                var numero: String? = null

                @JsonProperty("Complemento")
                var complemento: String? = null

                @JsonProperty("Bairro")
                var bairro: String? = null

                @JsonProperty("CodigoMunicipio")
                var codigoMunicipio: String? = null

                @JsonProperty("Uf")
                var uf: String? = null

                @JsonProperty("CodigoPais")
                var codigoPais: String? = null

                /**
                 * Kept as a string, so a postal code with leading zeros such as "01310100" keeps
                 * its digits, which a numeric type would drop.
                 */
                @JsonProperty("Cep")
                var cep: String? = null
            }

            /**
             * Contato do prestador.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            class Contato {

                /**
                 * Telefone do prestador.
                 */
                @JsonProperty("Telefone")
                var telefone: String? = null

                /**
                 * Read as given in the XML, with no format check.
                 */
                @JsonProperty("Email")
                var email: String? = null
            }
        }

        /**
         * Names the body that generated the note only by municipality code and UF; each of the two
         * strings may be null by itself.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        class OrgaoGerador {

            @JsonProperty("CodigoMunicipio")
            var codigoMunicipio: String? = null

            @JsonProperty("Uf")
            var uf: String? = null
        }

        /**
         * A wrapper with a single child: the XML nests the declaration data one level deeper, so
         * readers must go through declaracaoPrestacaoServico?.infDeclaracaoPrestacaoServico to
         * reach the RPS, service and party data.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        class DeclaracaoPrestacaoServico {

            @JsonProperty("InfDeclaracaoPrestacaoServico")
            var infDeclaracaoPrestacaoServico: InfDeclaracaoPrestacaoServico? = null

            /**
             * Gathers everything the RPS declared before the note was issued; each group is
             * optional and is filled only when its element exists.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            class InfDeclaracaoPrestacaoServico {

                @JsonProperty("Rps")
                var rps: Rps? = null

                /**
                 * Kept as raw text with no date parsing, so its format is whatever the XML holds.
                 */
                @JsonProperty("Competencia")
                var competencia: String? = null

                @JsonProperty("Servico")
                var servico: Servico? = null

                @JsonProperty("Prestador")
                var prestador: Prestador? = null

                /**
                 * O grupo Tomador reúne os dados da pessoa que toma o serviço, incluindo identificação,
                 * endereço e contatos.
                 */
                @JsonProperty("Tomador")
                var tomador: Tomador? = null

                @JsonProperty("Intermediario")
                var intermediario: Intermediario? = null

                /**
                 * Nó “Código da Obra” e “ART” é o código associado pela prefeitura e ART da obra dos serviços
                 * da construção civil.
                 */
                @JsonProperty("ConstrucaoCivil")
                var construcaoCivil: ConstrucaoCivil? = null

                /**
                 * This and the next two flags are stored as the raw codes from the XML; the code
                 * here applies no mapping or validation to them.
                 */
                @JsonProperty("RegimeEspecialTributacao")
                var regimeEspecialTributacao: String? = null

                @JsonProperty("OptanteSimplesNacional")
                var optanteSimplesNacional: String? = null

                @JsonProperty("IncentivoFiscal")
                var incentivoFiscal: String? = null

                /**
                 * The RPS that gave rise to the note. Its DataEmissao has the same element name as
                 * InfNfse's, but it sits in another class, so the two dates never overwrite each
                 * other.
                 */
                @JsonIgnoreProperties(ignoreUnknown = true)
                class Rps {

                    /**
                     * Identificação do RPS no sistema gerador da nota.
                     */
                    @JsonProperty("IdentificacaoRps")
                    var identificacaoRps: IdentificacaoRps? = null

                    /**
                     * Data de geração do RPS.
                     */
                    @JsonProperty("DataEmissao")
                    var dataEmissao: String? = null

                    /**
                     * Status do RPS.
                     */
                    @JsonProperty("Status")
                    var status: String? = null

                    /**
                     * O grupo rpsSubstituido compreende a identificação do RPS substituído pelo RPS em
                     * emissão.
                     */
                    @JsonProperty("RpsSubstituido")
                    var rpsSubstituido: RpsSubstituido? = null

                    /**
                     * Number, series and type together identify the RPS; all three are kept as
                     * strings with no check that any of them is set.
                     */
                    @JsonIgnoreProperties(ignoreUnknown = true)
                    class IdentificacaoRps {

                        /**
                         * Número do RPS.
                         */
                        @JsonProperty("Numero")
                        var numero: String? = null

                        /**
                         * Série do RPS.
                         */
                        @JsonProperty("Serie")
                        var serie: String? = null

                        /**
                         * Tipo do RPS.
                         */
                        @JsonProperty("Tipo")
                        var tipo: String? = null
                    }

                    /**
                     * Identificação do RPS substituído pelo RPS em emissão.
                     */
                    @JsonIgnoreProperties(ignoreUnknown = true)
                    class RpsSubstituido {

                        /**
                         * Número do RPS substituído.
                         */
                        @JsonProperty("Numero")
                        var numero: String? = null

                        /**
                         * Série do RPS substituído.
                         */
                        @JsonProperty("Serie")
                        var serie: String? = null

                        /**
                         * Tipo do RPS substituído.
                         */
                        @JsonProperty("Tipo")
                        var tipo: String? = null
                    }
                }

                /**
                 * Service data as declared on the RPS. IssRetido and ResponsavelRetencao are
                 * stored as raw codes, and nothing here ties them together, for example by
                 * requiring a holder when retention is flagged.
                 */
                @JsonIgnoreProperties(ignoreUnknown = true)
                class Servico {

                    /**
                     * Null when the XML has no Valores group, in which case none of the declared
                     * amounts are available.
                     */
                    @JsonProperty("Valores")
                    var valores: Valores? = null

                    @JsonProperty("IssRetido")
                    var issRetido: String? = null

                    @JsonProperty("ResponsavelRetencao")
                    var responsavelRetencao: String? = null

                    @JsonProperty("ItemListaServico")
                    var itemListaServico: String? = null

                    @JsonProperty("CodigoCnae")
                    var codigoCnae: String? = null

                    @JsonProperty("CodigoTributacaoMunicipio")
                    var codigoTributacaoMunicipio: String? = null

                    /**
                     * Free-text description of the service, stored verbatim, including any line
                     * breaks the XML text keeps.
                     */
                    @JsonProperty("Discriminacao")
                    var discriminacao: String? = null

                    @JsonProperty("CodigoMunicipio")
                    var codigoMunicipio: String? = null

                    @JsonProperty("CodigoPais")
                    var codigoPais: String? = null

                    @JsonProperty("ExigibilidadeISS")
                    var exigibilidadeISS: String? = null

                    @JsonProperty("MunicipioIncidencia")
                    var municipioIncidencia: String? = null

                    @JsonProperty("NumeroProcesso")
                    var numeroProcesso: String? = null

                    /**
                     * Declared amounts, one string per element. Any figure derived from them, such
                     * as ValorServicos 1000.00 minus ValorDeducoes 100.00 giving 900.00, has to be
                     * computed by the caller after parsing each value.
                     */
                    @JsonIgnoreProperties(ignoreUnknown = true)
                    class Valores {

                        @JsonProperty("ValorServicos")
                        var valorServicos: String? = null

                        @JsonProperty("ValorDeducoes")
                        var valorDeducoes: String? = null

                        @JsonProperty("ValorPis")
                        var valorPis: String? = null

                        @JsonProperty("ValorCofins")
                        var valorCofins: String? = null

                        @JsonProperty("ValorInss")
                        var valorInss: String? = null

                        @JsonProperty("ValorIr")
                        var valorIr: String? = null

                        @JsonProperty("ValorCsll")
                        var valorCsll: String? = null

                        @JsonProperty("OutrasRetencoes")
                        var outrasRetencoes: String? = null

                        @JsonProperty("ValorIss")
                        var valorIss: String? = null

                        /**
                         * A separate copy of the rate from ValoresNfse.aliquota; the two are read
                         * independently.
                         */
                        @JsonProperty("Aliquota")
                        var aliquota: String? = null

                        @JsonProperty("DescontoIncondicionado")
                        var descontoIncondicionado: String? = null

                        @JsonProperty("DescontoCondicionado")
                        var descontoCondicionado: String? = null
                    }
                }

                /**
                 * Only the provider's identification as declared on the RPS; name and address live
                 * in PrestadorServico instead.
                 */
                @JsonIgnoreProperties(ignoreUnknown = true)
                class Prestador {

                    @JsonProperty("CpfCnpj")
                    var cpfCnpj: CpfCnpj? = null

                    @JsonProperty("InscricaoMunicipal")
                    var inscricaoMunicipal: String? = null

                    /**
                     * Same shape as the other CpfCnpj classes but a separate type; either field
                     * may be null.
                     */
                    @JsonIgnoreProperties(ignoreUnknown = true)
                    class CpfCnpj {

                        @JsonProperty("Cpf")
                        var cpf: String? = null

                        @JsonProperty("Cnpj")
                        var cnpj: String? = null
                    }
                }

                /**
                 * O grupo Tomador reúne os dados da pessoa que toma o serviço, incluindo identificação,
                 * endereço e contatos.
                 */
                @JsonIgnoreProperties(ignoreUnknown = true)
                class Tomador {

                    /**
                     * Null when the XML gives no identification for the service taker.
                     */
                    @JsonProperty("IdentificacaoTomador")
                    var identificacaoTomador: IdentificacaoTomador? = null

                    @JsonProperty("RazaoSocial")
                    var razaoSocial: String? = null

                    /**
                     * Points to Tomador's own Endereco class, which shares its element names with
                     * the provider's address but is a different type.
                     */
                    @JsonProperty("Endereco")
                    var endereco: Endereco? = null

                    @JsonProperty("Contato")
                    var contato: Contato? = null

                    /**
                     * O grupo identificacaoTomador compreende os dados da identificação da pessoa que toma o
                     * serviço. Compreende o CNPJ / CPF e a Inscrição Municipal.
                     */
                    @JsonIgnoreProperties(ignoreUnknown = true)
                    class IdentificacaoTomador {

                        @JsonProperty("CpfCnpj")
                        var cpfCnpj: CpfCnpj? = null

                        @JsonProperty("InscricaoMunicipal")
                        var inscricaoMunicipal: String? = null

                        /**
                         * Either cpf or cnpj may carry the taker's identifier; both can also be
                         * null when the element is empty or missing.
                         */
                        @JsonIgnoreProperties(ignoreUnknown = true)
                        class CpfCnpj {

                            @JsonProperty("Cpf")
                            var cpf: String? = null

                            @JsonProperty("Cnpj")
                            var cnpj: String? = null
                        }
                    }

                    /**
                     * Taker address; the inner Endereco element holds the street line, as in the
                     * provider's address.
                     */
                    @JsonIgnoreProperties(ignoreUnknown = true)
                    class Endereco {

                        @JsonProperty("Endereco")
                        var endereco: String? = null

                        @JsonProperty("Numero")
                        var numero: String? = null

                        @JsonProperty("Complemento")
                        var complemento: String? = null

                        @JsonProperty("Bairro")
                        var bairro: String? = null

                        @JsonProperty("CodigoMunicipio")
                        var codigoMunicipio: String? = null

                        @JsonProperty("Uf")
                        var uf: String? = null

                        @JsonProperty("CodigoPais")
                        var codigoPais: String? = null

                        @JsonProperty("Cep")
                        var cep: String? = null
                    }

                    /**
                     * Taker contacts; both fields are optional.
                     */
                    @JsonIgnoreProperties(ignoreUnknown = true)
                    class Contato {

                        /**
                         * Telefone do tomador.
                         */
                        @JsonProperty("Telefone")
                        var telefone: String? = null

                        /**
                         * Kept as given, with no format check.
                         */
                        @JsonProperty("Email")
                        var email: String? = null
                    }
                }

                /**
                 * An optional third party on the service; when the element is missing,
                 * intermediario stays null and so do all its children.
                 */
                @JsonIgnoreProperties(ignoreUnknown = true)
                class Intermediario {

                    @JsonProperty("IdentificacaoIntermediario")
                    var identificacaoIntermediario: IdentificacaoIntermediario? = null

                    @JsonProperty("RazaoSocial")
                    var razaoSocial: String? = null

                    /**
                     * Same layout as the taker and provider identification groups, but its own
                     * type.
                     */
                    @JsonIgnoreProperties(ignoreUnknown = true)
                    class IdentificacaoIntermediario {

                        @JsonProperty("CpfCnpj")
                        var cpfCnpj: CpfCnpj? = null

                        @JsonProperty("InscricaoMunicipal")
                        var inscricaoMunicipal: String? = null

                        /**
                         * Its own CpfCnpj type, which cannot be assigned to the taker's or the
                         * provider's; either field may be null.
                         */
                        @JsonIgnoreProperties(ignoreUnknown = true)
                        class CpfCnpj {

                            @JsonProperty("Cpf")
                            var cpf: String? = null

                            @JsonProperty("Cnpj")
                            var cnpj: String? = null
                        }
                    }
                }

                /**
                 * Nó “Código da Obra” e “ART” é o código associado pela prefeitura e ART da obra dos serviços
                 * da construção civil.
                 */
                @JsonIgnoreProperties(ignoreUnknown = true)
                class ConstrucaoCivil {

                    /**
                     * The works code and the ART are two independent strings, and either may be
                     * missing.
                     */
                    @JsonProperty("CodigoObra")
                    var codigoObra: String? = null

                    @JsonProperty("Art")
                    var art: String? = null
                }
            }
        }
    }
}
