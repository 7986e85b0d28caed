/*
 * Kotlin extension properties with only a getter, so every access runs its XPath query on the
 * document again and nothing is cached. TipoDoc.NFSE_SP_SAO_PAULO recognises this layout by
 * //NFe/ChaveNFe/InscricaoPrestador, the same element chaveNfeInscricaoPrestador reads without the
 * NFe step.
 */
package br.com.fenlenix.commons.dfe.nfse.sp.sao_paulo

import br.com.fenlenix.commons.xpath.XPath

/*
 * The parent-specific reads NFe's nested classes use: each reads //<Parent>/<Element>, so a name
 * that repeats under several parents (InscricaoPrestador, CNPJ, CPF, the address parts) is read
 * only under its own parent. No match and an empty value both give null, as XPath.getValue does.
 */

internal val XPath.chaveNfeInscricaoPrestador: String? get() = getValue("//ChaveNFe/InscricaoPrestador")
internal val XPath.chaveNfeNumeroNFe: String? get() = getValue("//ChaveNFe/NumeroNFe")
internal val XPath.chaveNfeCodigoVerificacao: String? get() = getValue("//ChaveNFe/CodigoVerificacao")

/**
 * ChaveRPS carries its own InscricaoPrestador, and reading it through chaveNfeInscricaoPrestador
 * would give the one under ChaveNFe instead.
 */
internal val XPath.chaveRpsInscricaoPrestador: String? get() = getValue("//ChaveRPS/InscricaoPrestador")
internal val XPath.chaveRpsSerieRPS: String? get() = getValue("//ChaveRPS/SerieRPS")
internal val XPath.chaveRpsNumeroRPS: String? get() = getValue("//ChaveRPS/NumeroRPS")

/**
 * Each party has a CNPJ getter and a CPF getter. A caller that tries both learns which one is
 * present from which getter is not null.
 */
internal val XPath.cpfcnpjPrestadorCnpj: String? get() = getValue("//CPFCNPJPrestador/CNPJ")
internal val XPath.cpfcnpjPrestadorCpf: String? get() = getValue("//CPFCNPJPrestador/CPF")

/**
 * The provider's and the taker's addresses use the same element names, so these eight getters and
 * the eight under EnderecoTomador differ only in the parent step.
 */
internal val XPath.enderecoPrestadorTipoLogradouro: String? get() = getValue("//EnderecoPrestador/TipoLogradouro")
internal val XPath.enderecoPrestadorLogradouro: String? get() = getValue("//EnderecoPrestador/Logradouro")
internal val XPath.enderecoPrestadorNumeroEndereco: String? get() = getValue("//EnderecoPrestador/NumeroEndereco")
internal val XPath.enderecoPrestadorComplementoEndereco: String? get() = getValue("//EnderecoPrestador/ComplementoEndereco")
internal val XPath.enderecoPrestadorBairro: String? get() = getValue("//EnderecoPrestador/Bairro")
internal val XPath.enderecoPrestadorCidade: String? get() = getValue("//EnderecoPrestador/Cidade")
internal val XPath.enderecoPrestadorUf: String? get() = getValue("//EnderecoPrestador/UF")
internal val XPath.enderecoPrestadorCep: String? get() = getValue("//EnderecoPrestador/CEP")

internal val XPath.cpfcnpjTomadorCnpj: String? get() = getValue("//CPFCNPJTomador/CNPJ")
internal val XPath.cpfcnpjTomadorCpf: String? get() = getValue("//CPFCNPJTomador/CPF")

internal val XPath.enderecoTomadorTipoLogradouro: String? get() = getValue("//EnderecoTomador/TipoLogradouro")
internal val XPath.enderecoTomadorLogradouro: String? get() = getValue("//EnderecoTomador/Logradouro")
internal val XPath.enderecoTomadorNumeroEndereco: String? get() = getValue("//EnderecoTomador/NumeroEndereco")
internal val XPath.enderecoTomadorComplementoEndereco: String? get() = getValue("//EnderecoTomador/ComplementoEndereco")
internal val XPath.enderecoTomadorBairro: String? get() = getValue("//EnderecoTomador/Bairro")
internal val XPath.enderecoTomadorCidade: String? get() = getValue("//EnderecoTomador/Cidade")
internal val XPath.enderecoTomadorUf: String? get() = getValue("//EnderecoTomador/UF")
internal val XPath.enderecoTomadorCep: String? get() = getValue("//EnderecoTomador/CEP")

/**
 * Only the intermediary's CPF or CNPJ is read here. This file reads no address for it.
 */
internal val XPath.cpfcnpjIntermediarioCnpj: String? get() = getValue("//CPFCNPJIntermediario/CNPJ")
internal val XPath.cpfcnpjIntermediarioCpf: String? get() = getValue("//CPFCNPJIntermediario/CPF")
