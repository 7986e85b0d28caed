package br.com.fenlenix.commons.dfe.helper.nfse

import br.com.fenlenix.commons.dfe.TipoDoc
import br.com.fenlenix.commons.xpath.XPath

/**
 * Fábrica responsável por construir as implementações para a interface {@link NFSeInfoInterface} de
 * acordo com o arquivo de origem informado.
 */
@Deprecated("Subustituído por br.com.fenlenix.commons.dfe.helper.nfse.NFSeInfo")
object NFSeInfoFactory {

    /**
     * Efetua o parsing do array de bytes contendo a NFSe e seleciona a implementação conveniente.
     *
     * @param byteArray arquivo fonte, não nulo
     * @return interface com as informações da versão apropriada
     */
    fun instance(byteArray: ByteArray) = this.instance(XPath(byteArray));

    /**
     * Seleciona a implementação conveniente de acordo com o tipo de documento identificado.
     *
     * @param xp arquivo fonte, não nulo
     * @return interface com as informações da versão apropriada
     */
    fun instance(xp: XPath) : NFSeInfoInterface {
        val nfseInfo : NFSeInfoInterface

        // The first matching TipoDoc wins, so the order of these checks decides which
        // implementation reads a file that more than one type would accept; reordering can change
        // the result.
        if (TipoDoc.NFSE_SP_SAO_PAULO.isIt(xp)) {
            nfseInfo = br.com.fenlenix.commons.dfe.helper.nfse.sp.sao_paulo.NFSeInfo(xp)
        } else if (TipoDoc.NFSE_ABRASF.isIt(xp)) {
            nfseInfo = br.com.fenlenix.commons.dfe.helper.nfse.abrasf.NFSeInfo(xp)
        } else if (TipoDoc.NFSE_PR_CURITIBA.isIt(xp)) {
            nfseInfo = br.com.fenlenix.commons.dfe.helper.nfse.pr.curitiba.NFSeInfo(xp)
        } else if (TipoDoc.NFSE_SIMPLISS.isIt(xp)) {
            nfseInfo = br.com.fenlenix.commons.dfe.helper.nfse.simpliss.NFSeInfo(xp)
        } else if (TipoDoc.NFSE_RS_PORTO_ALEGRE.isIt(xp)) {
            nfseInfo = br.com.fenlenix.commons.dfe.helper.nfse.rs.porto_alegre.NFSeInfo(xp)
        } else if (TipoDoc.NFSE_GINFES.isIt(xp)) {
            nfseInfo = br.com.fenlenix.commons.dfe.helper.nfse.ginfes.NFSeInfo(xp)
        } else if (TipoDoc.NFSE_SOFTPLAN.isIt(xp)) {
            nfseInfo = br.com.fenlenix.commons.dfe.helper.nfse.softplan.NFSeInfo(xp)
        } else {
            // A file matching none of the listed types fails here instead of returning null.
            throw RuntimeException("O arquivo não foi identificado como uma NFS-e.")
        }

        return nfseInfo
    }
}
