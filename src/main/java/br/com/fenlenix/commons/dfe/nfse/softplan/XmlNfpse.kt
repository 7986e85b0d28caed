/*
 * Exposes the fields of an xmlNfpse document as read-only properties, each bound to one fixed
 * absolute XPath expression evaluated through the XPath wrapper given to the constructor, which is
 * also passed to DFe together with the root name "xmlNfpse". The nested ItensServico and
 * ItemServico classes receive that same wrapper, so their lookups also start from the document
 * root rather than from an item node. Every property is computed on first access and cached, so
 * the wrapper must stay usable until each value has been read.
 */
package br.com.fenlenix.commons.dfe.nfse.softplan

import br.com.fenlenix.commons.dfe.DFe
import br.com.fenlenix.commons.xpath.XPath

@Deprecated("Não é mais utilizado esse tipo de mapeamento. Os xmls agora são transformados e convertidos para a classe br.com.fenlenix.commons.dfe.model.nfse.Nfse")
class XmlNfpse(val xpath: XPath) : DFe(xpath, "xmlNfpse") {

    /**
     * Each property is a Kotlin lazy delegate with the default synchronized mode: the first read
     * runs getValue once and later reads return the stored result, even if the wrapper's document
     * changes.
     */
    val numeroAEDF by lazy { xpath.getValue("/xmlNfpse/numeroAEDF") }
    val numeroSerie by lazy { xpath.getValue("/xmlNfpse/numeroSerie") }
    val codigoVerificacao by lazy { xpath.getValue("/xmlNfpse/codigoVerificacao") }
    val dataEmissao by lazy { xpath.getValue("/xmlNfpse/dataEmissao") }
    val dataProcessamento by lazy { xpath.getValue("/xmlNfpse/dataProcessamento") }
    val cfps by lazy { xpath.getValue("/xmlNfpse/cfps") }
    val statusNFPSe by lazy { xpath.getValue("/xmlNfpse/statusNFPSe") }
    val baseCalculo by lazy { xpath.getValue("/xmlNfpse/baseCalculo") }
    val valorISSQN by lazy { xpath.getValue("/xmlNfpse/valorISSQN") }
    val valorTotalServicos by lazy { xpath.getValue("/xmlNfpse/valorTotalServicos") }
    val baseCalculoSubstituicao by lazy { xpath.getValue("/xmlNfpse/baseCalculoSubstituicao") }
    val dadosAdicionais by lazy { xpath.getValue("/xmlNfpse/dadosAdicionais") }
    /**
     * Properties from here through telefonePrestador read the provider's data, all as direct
     * children of the root element.
     */
    val cnpjPrestador by lazy { xpath.getValue("/xmlNfpse/cnpjPrestador") }
    val inscricaoMunicipalPrestador by lazy { xpath.getValue("/xmlNfpse/inscricaoMunicipalPrestador") }
    val razaoSocialPrestador by lazy { xpath.getValue("/xmlNfpse/razaoSocialPrestador") }
    val logradouroPrestador by lazy { xpath.getValue("/xmlNfpse/logradouroPrestador") }
    val bairroPrestador by lazy { xpath.getValue("/xmlNfpse/bairroPrestador") }
    val nomeMunicipioPrestador by lazy { xpath.getValue("/xmlNfpse/nomeMunicipioPrestador") }
    val codigoPostalPrestador by lazy { xpath.getValue("/xmlNfpse/codigoPostalPrestador") }
    val ufPrestador by lazy { xpath.getValue("/xmlNfpse/ufPrestador") }
    val emailPrestador by lazy { xpath.getValue("/xmlNfpse/emailPrestador") }
    val telefonePrestador by lazy { xpath.getValue("/xmlNfpse/telefonePrestador") }
    /**
     * Properties from here through telefoneTomador read the taker's data, using the same flat
     * root-child layout as the provider fields.
     */
    val identificacaoTomador by lazy { xpath.getValue("/xmlNfpse/identificacaoTomador") }
    val razaoSocialTomador by lazy { xpath.getValue("/xmlNfpse/razaoSocialTomador") }
    val logradouroTomador by lazy { xpath.getValue("/xmlNfpse/logradouroTomador") }
    val numeroEnderecoTomador by lazy { xpath.getValue("/xmlNfpse/numeroEnderecoTomador") }
    val complementoEnderecoTomador by lazy { xpath.getValue("/xmlNfpse/complementoEnderecoTomador") }
    val bairroTomador by lazy { xpath.getValue("/xmlNfpse/bairroTomador") }
    val codigoMunicipioTomador by lazy { xpath.getValue("/xmlNfpse/codigoMunicipioTomador") }
    val codigoPostalTomador by lazy { xpath.getValue("/xmlNfpse/codigoPostalTomador") }
    val ufTomador by lazy { xpath.getValue("/xmlNfpse/ufTomador") }
    val paisTomador by lazy { xpath.getValue("/xmlNfpse/paisTomador") }
    val emailTomador by lazy { xpath.getValue("/xmlNfpse/emailTomador") }
    val telefoneTomador by lazy { xpath.getValue("/xmlNfpse/telefoneTomador") }

    /**
     * Built lazily, so no item lookup happens unless a caller reaches into the items.
     */
    val itensServico by lazy { ItensServico(xpath) }

    class ItensServico(xpath: XPath) {

        val itemServico by lazy { ItemServico(xpath) }

        /**
         * Every path below names itemServico without a position index, so when a document holds
         * several items, which one is returned depends entirely on how XPath.getValue handles
         * multiple matches.
         */
        class ItemServico(xpath: XPath) {
            val aliquota by lazy { xpath.getValue("/xmlNfpse/itensServico/itemServico/aliquota") }
            /**
             * This is the item-level base value, read from a different path than the top-level
             * baseCalculo property of the outer class.
             */
            val baseCalculo by lazy { xpath.getValue("/xmlNfpse/itensServico/itemServico/baseCalculo") }
            val codigoCNAE by lazy { xpath.getValue("/xmlNfpse/itensServico/itemServico/codigoCNAE") }
            val cst by lazy { xpath.getValue("/xmlNfpse/itensServico/itemServico/cst") }
            val descricaoCNAE by lazy { xpath.getValue("/xmlNfpse/itensServico/itemServico/descricaoCNAE") }
            val descricaoServico by lazy { xpath.getValue("/xmlNfpse/itensServico/itemServico/descricaoServico") }
            val idCNAE by lazy { xpath.getValue("/xmlNfpse/itensServico/itemServico/idCNAE") }
            val quantidade by lazy { xpath.getValue("/xmlNfpse/itensServico/itemServico/quantidade") }
            val valorTotal by lazy { xpath.getValue("/xmlNfpse/itensServico/itemServico/valorTotal") }
            val valorUnitario by lazy { xpath.getValue("/xmlNfpse/itensServico/itemServico/valorUnitario") }
        }
    }
}
