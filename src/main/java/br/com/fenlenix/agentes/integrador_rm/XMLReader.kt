/*
 * Reads one XML file when constructed, keeping its UTF-8 text, an XPath over its bytes and the
 * file name, then builds one DataExportObject from them. fetchDataForExport asks TipoXML which
 * kind of document the XPath holds and hands off to one private builder per kind. Each builder
 * wraps the XPath or the bytes in a parsing helper and picks out the issuer and recipient
 * documents, key, dates and number. It passes these on together with the shared text and file
 * name. Most fields go through !!, so a missing value ends in a NullPointerException rather than a
 * partly filled object.
 */
package br.com.fenlenix.agentes.integrador_rm

import br.com.fenlenix.agentes.integrador_rm.parser.DocumentoNaoTratadoException
import br.com.fenlenix.agentes.integrador_rm.parser.TipoXML
import br.com.fenlenix.commons.dfe.AtorEnum
import br.com.fenlenix.commons.dfe.helper.CTeCancInfo
import br.com.fenlenix.commons.dfe.helper.CTeInfo
import br.com.fenlenix.commons.dfe.helper.NFeCancInfo
import br.com.fenlenix.commons.dfe.helper.NFeInfo
import br.com.fenlenix.commons.dfe.helper.nfse.NFSeInfo
import br.com.fenlenix.commons.dfe.helper.nfse.NFSeNeoGridTransformer
import br.com.fenlenix.commons.dfe.helper.nfse.abrasf.NFSeCancInfo
import br.com.fenlenix.commons.xpath.XPath

import java.io.File

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class XMLReader(file: File) {

    val logger: Logger = LoggerFactory.getLogger(this.javaClass)

    /**
     * The whole file is read eagerly in the constructor, and xpath plus every builder below depend
     * on this text.
     */
    val conteudo = file.readText(Charsets.UTF_8)

    /**
     * Kotlin's toByteArray encodes as UTF-8 by default, so the bytes match the charset the file
     * was decoded with.
     */
    val xpath = XPath(conteudo.toByteArray())

    val nomeArquivo = file.name

    fun fetchDataForExport(): DataExportObject {

        logger.debug("Iniciando busca de dados para exportação...")

        val dataExportObject: DataExportObject

        // Each branch builds its object, logs it at debug level and returns it, so the log shows
        // the exact values handed to the caller.
        when (TipoXML.findTipoXML(xpath)) {

            TipoXML.NFE -> {

                dataExportObject = getNFeDEO()

                logger.debug(dataExportObject.toString())

                return dataExportObject

            }

            TipoXML.CTE -> {

                dataExportObject = getCTeDEO()

                logger.debug(dataExportObject.toString())

                return dataExportObject

            }

            TipoXML.NFE_CANC -> {

                dataExportObject = getProcEventoNFeDEO()

                logger.debug(dataExportObject.toString())

                return dataExportObject

            }

            TipoXML.CTE_CANC -> {

                dataExportObject = getProcEventoCTeDEO()

                logger.debug(dataExportObject.toString())

                return dataExportObject

            }

            TipoXML.NFSE -> {

                dataExportObject = getNFSeDEO()

                logger.debug(dataExportObject.toString())

                return dataExportObject

            }

            TipoXML.NFSE_CANC -> {

                dataExportObject = getNFSeCancDEO()

                logger.debug(dataExportObject.toString())

                return dataExportObject

            }

            else -> {
                // Kinds with no branch here end in this exception, which carries the raw bytes
                // rather than a partial result.
                throw DocumentoNaoTratadoException(xpath.byteArray)
            }

        }

    }

    private fun getNFSeCancDEO(): DataExportObject {

        val nfseCancInfo = NFSeCancInfo(xpath)

        val cnpj = nfseCancInfo.prestador.documento!!

        // The key joins the literal prefix, municipality code, provider document and number, then
        // keeps 45 characters. For example, an 8-character prefix, a 7-digit code and a 14-digit
        // document leave 16 characters for the number before truncation.
        val chaveNfse = "nfsecanc${nfseCancInfo.codigoMunicipio}${nfseCancInfo.prestador.documento}${nfseCancInfo.numeroNFSe}".take(45)

        // Both dEmi and dhEvento take the confirmation timestamp, falling back to an empty string
        // when it is absent.
        val dEmi = nfseCancInfo.nfseCancelamento.confirmacao.dataHora ?: ""
        val numero = nfseCancInfo.nfseCancelamento.confirmacao.pedido.infPedidoCancelamento.identificacaoNfse.numero!!
        val dhEvento = nfseCancInfo.nfseCancelamento.confirmacao.dataHora ?: ""

        val tipoXML = TipoXML.NFSE_CANC.codTipo
        val codMunicipio = nfseCancInfo.codigoMunicipio

        return DataExportObject(cnpj, "", chaveNfse, conteudo, nomeArquivo, dEmi, numero, dhEvento, tipoXML, codMunicipio)

    }

    private fun getProcEventoCTeDEO(): DataExportObject {

        val info = CTeCancInfo(xpath)

        val cnpj = info.cnpj!!

        val chave = info.chaveCTe!!

        val dhEvento = info.procEventoCTe.eventoCTe.infEvento.dhEvento!!

        val dhRegEvento = info.procEventoCTe.retEventoCTe.infEvento.dhRegEvento!!

        // In the sixth position, where the NFe and CTe builders pass the issue date, this passes
        // the event time. The eighth position gets the registration time, the number is empty and
        // no municipality code is given.
        return DataExportObject(cnpj, "", chave, conteudo, nomeArquivo, dhEvento, "", dhRegEvento, TipoXML.CTE_CANC.codTipo)

    }

    private fun getProcEventoNFeDEO(): DataExportObject {

        val info = NFeCancInfo(xpath)

        val cnpj = info.cnpjEmissor!!

        val chave = info.chaveNFe!!

        val dhEvento = info.procEventoNFe.evento.infEvento.dhEvento!!

        val dhRegEvento = info.procEventoNFe.retEvento.infEvento.dhRegEvento!!

        return DataExportObject(cnpj, "", chave, conteudo, nomeArquivo, dhEvento, "", dhRegEvento, TipoXML.NFE_CANC.codTipo).apply {
            // The cancellation id is set after construction through apply, and !! throws if the
            // helper found none.
            idCancelamento = info.id!!
        }

    }

    private fun getNFSeDEO(): DataExportObject {

        // NFSeInfo parses from the bytes of the text instead of reusing the shared xpath.
        val nfseInfo = NFSeInfo(conteudo.toByteArray())

        val cnpj = nfseInfo.prestador!!.documento!!

        val ctomador = nfseInfo.tomador!!.documento!!

        // The prefix "nfse" is 4 characters, and the joined key is cut to 45 like the cancellation
        // key.
        val chave = "nfse".plus(nfseInfo.codigoMunicipio).plus(nfseInfo.prestador!!.documento).plus(nfseInfo.numeroNFSe).plus(nfseInfo.codigoVerificacao).take(45)

        // This local shadows the raw text, so NFSe alone exports the transformed content. The
        // NFSeInfo above still sees the raw property. Moving this line up would make NFSeInfo parse
        // the transformed bytes.
        val conteudo = NFSeNeoGridTransformer.transform(conteudo.toByteArray())

        // The issue date fills both date slots, and !! throws if nfse, infNfse or the date is
        // null.
        val dEmi = nfseInfo.nfse?.infNfse?.dataEmissao!!
        val numero = "${nfseInfo.numeroNFSe}"
        val dhEvento = nfseInfo.nfse?.infNfse?.dataEmissao!!

        val tipoXML = TipoXML.NFSE.codTipo
        val codMunicipio = nfseInfo.codigoMunicipio

        return DataExportObject(cnpj, ctomador, chave, conteudo, nomeArquivo, dEmi, numero, dhEvento, tipoXML, codMunicipio)

    }

    private fun getNFeDEO(): DataExportObject {

        val nfe = NFeInfo(xpath)

        // first throws NoSuchElementException when no actor has the requested role, so an NFe
        // without a recipient fails here.
        val emitter = nfe.atores.first { it.tipoAtor == AtorEnum.EMISSOR }

        val receiver = nfe.atores.first { it.tipoAtor == AtorEnum.DESTINATARIO }

        val cnpj = emitter.documento!!

        val ctomador = receiver.documento!!

        val chave = nfe.chaveNFe!!

        // dhEmi is preferred, and dEmi is used only when dhEmi is null.
        val dEmi = "${nfe.nfeProc.nfe.infNFe.ide.dhEmi ?: nfe.nfeProc.nfe.infNFe.ide.dEmi}"
        val numero = "${nfe.numero}"
        val dhEvento = nfe.nfeProc.protNFe.infProt.dhRecbto!!

        val inscricaoEstadual = receiver.inscricaoEstadual ?: ""

        return DataExportObject(cnpj, ctomador, chave, conteudo, nomeArquivo, dEmi, numero, dhEvento, TipoXML.NFE.codTipo).apply {
            this.inscricaoEstadual = inscricaoEstadual
        }

    }

    private fun getCTeDEO(): DataExportObject {

        val cte = CTeInfo(xpath)

        val emitter = cte.atores.first { it.tipoAtor == AtorEnum.EMISSOR }

        // The recipient is the first actor flagged as tomador. !! throws if an actor examined
        // before the match has a null flag.
        val receiver = cte.atores.first { it.tomadorServico!! }

        val cnpj = emitter.documento!!

        val ctomador = receiver.documento!!

        val chave = cte.chaveCTe!!

        val dEmi = "${cte.cteProc.cte.infCte.ide.dhEmi ?: cte.cteProc.cte.infCte.ide.dEmi}"
        val numero = "${cte.numero}"
        // Unlike the NFe builder, this value is not checked with !!, so a missing receipt time
        // does not stop the build.
        val dhEvento = "${cte.cteProc.protCTe.infProt.dhRecbto}"

        val inscricaoEstadual = receiver.inscricaoEstadual ?: ""

        return DataExportObject(cnpj, ctomador, chave, conteudo, nomeArquivo, dEmi, numero, dhEvento, TipoXML.CTE.codTipo).apply {
            this.inscricaoEstadual = inscricaoEstadual
        }

    }

}
