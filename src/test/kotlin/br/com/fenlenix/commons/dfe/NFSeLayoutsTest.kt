/*
 * Checks each NFS-e sample layout from end to end: the layout is detected, the sample is read into
 * a DataExportObject, and the fields and stored document that come out are compared. The shared
 * helper confere runs the common path. It loads the sample from the classpath, checks that exactly
 * the expected TipoDoc accepts it, writes it to a temporary file for XMLReader and compares every
 * extracted field. Tests with layout-specific readers reuse the bytes confere returns. The
 * cancellation and unknown-layout tests skip confere because their results differ.
 */
package br.com.fenlenix.commons.dfe

import br.com.fenlenix.agentes.integrador_rm.DataExportObject
import br.com.fenlenix.agentes.integrador_rm.XMLReader
import br.com.fenlenix.agentes.integrador_rm.getChaveNotificacaoErp
import br.com.fenlenix.agentes.integrador_rm.parser.DocumentoNaoTratadoException
import br.com.fenlenix.agentes.integrador_rm.parser.TipoXML
import br.com.fenlenix.commons.dfe.helper.nfse.NFSeAbrasfTransformer
import br.com.fenlenix.commons.dfe.helper.nfse.abrasf.NFSeCancInfo
import br.com.fenlenix.commons.xpath.XPath
import java.io.File
import java.nio.file.Files
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/**
 * NFS-e intake, one test per stylesheet path of NFSeAbrasfTransformer: detection (TipoDoc), the
 * fields XMLReader.getNFSeDEO reads through helper.nfse.NFSeInfo, and the NeoGrid document
 * ChaveNotificaoErpUtils reads back. Samples are in src/test/resources/nfse.
 */
class NFSeLayoutsTest {

    /**
     * The !! fails with a NullPointerException when the sample resource is absent, before any
     * assertion runs.
     */
    private fun amostra(nome: String) = javaClass.getResourceAsStream("/nfse/$nome")!!.readBytes()

    /**
     * Returns every TipoDoc that accepts the bytes, in enum order. The tests compare whole lists,
     * so a second matching layout, or the same layouts in another order, fails the test.
     */
    private fun tipos(xml: ByteArray) = TipoDoc.values().filter { it.isIt(xml) }

    /**
     * XMLReader reads from a File, so each call writes the bytes into a new temporary directory;
     * these files are not removed afterwards.
     */
    private fun ler(xml: ByteArray): DataExportObject =
        File(Files.createTempDirectory("nfse").toFile(), "nfse.xml").apply { writeBytes(xml) }
            .let { XMLReader(it).fetchDataForExport() }

    private fun confere(
        arquivo: String, tipo: TipoDoc, prestador: String, tomador: String, numero: String,
        codigoVerificacao: String, municipio: Int, emissao: String
    ): ByteArray {
        val xml = amostra(arquivo)
        // Detection must be unambiguous, so the list must contain exactly the one expected layout.
        assertEquals(listOf(tipo), tipos(xml))

        val deo = ler(xml)
        // For GINFES this is "nfse" + 3518800 + 31415926000171 + 2024000000916 + GF83KD21Z, which
        // is 4+7+14+13+9 = 47 characters.
        val chave = "nfse$municipio$prestador$numero$codigoVerificacao"
        assertEquals(TipoXML.NFSE.codTipo, deo.tipoXML)
        assertEquals(prestador, deo.cnpjEmit)
        assertEquals(tomador, deo.cnpjDest)
        assertEquals(numero, deo.numero)
        assertEquals(municipio, deo.codMunicipio)
        assertEquals(emissao, deo.dataEmissao)
        // deo.chave keeps only the first 45 characters, so the GINFES key loses its last two
        // characters, "1Z". The ERP notification key below keeps all 47.
        assertEquals(chave.take(45), deo.chave)
        // The stored document is the NeoGrid one: the key's fields beside the ABRASF Nfse.
        assertEquals(chave, deo.getChaveNotificacaoErp())
        // deo.xml must wrap the ABRASF Nfse in nfseProc, with the service declaration still inside
        // InfNfse.
        assertTrue(XPath(deo.xml.toByteArray()).exists("/nfseProc/Nfse/InfNfse/DeclaracaoPrestacaoServico"))
        return xml
    }

    @Test
    fun `ABRASF 2_02 goes through as it is`() {
        confere("nfse-abrasf202.xml", TipoDoc.NFSE_ABRASF, "11222333000181", "44555666000181", "1523",
            "A7F3K9Q2", 3509502, "2024-03-12T14:25:03")
    }

    @Test
    fun `ABRASF 1_00 and the Curitiba and Porto Alegre NFS-e built on it`() {
        val xml = confere("nfse-abrasf100.xml", TipoDoc.NFSE_ABRASF_V100, "55667788000186", "99887766000105",
            "20240000000057", "KX4PQ7", 2927408, "2024-01-30T16:02:44")
        val texto = String(xml)
        // The Curitiba variant differs only in the case of the InfNfse Id attribute.
        val curitiba = texto.replace("<InfNfse id=", "<InfNfse Id=").toByteArray()
        // The Porto Alegre variant adds versao="1.00" to every Nfse tag that has attributes after
        // its name.
        val portoAlegre = texto.replace("<Nfse ", "<Nfse versao=\"1.00\" ").toByteArray()
        // Each variant must match the plain 1.00 layout and its city layout, in that order.
        assertEquals(listOf(TipoDoc.NFSE_ABRASF_V100, TipoDoc.NFSE_PR_CURITIBA), tipos(curitiba))
        assertEquals(listOf(TipoDoc.NFSE_ABRASF_V100, TipoDoc.NFSE_RS_PORTO_ALEGRE), tipos(portoAlegre))
        // The transformer must still find the verification code despite each city's change.
        assertEquals("KX4PQ7", NFSeAbrasfTransformer.toAbrasfEntity(curitiba).infNfse?.codigoVerificacao)
        assertEquals("KX4PQ7", NFSeAbrasfTransformer.toAbrasfEntity(portoAlegre).infNfse?.codigoVerificacao)
    }

    @Test
    fun `Sao Paulo`() {
        confere("nfse-sp-sao-paulo.xml", TipoDoc.NFSE_SP_SAO_PAULO, "13579246000101", "24681357000140", "4821",
            "HTQ2XW7M", 3550308, "2024-04-05T11:18:40")
    }

    @Test
    fun SimplISS() {
        val xml = confere("nfse-simpliss.xml", TipoDoc.NFSE_SIMPLISS, "77888999000181", "22334455000186", "381",
            "9C2E71B4", 3538709, "2024-02-20T09:41:17")
        // The older reader on the SimplISS model reads each field by its own path.
        val info = br.com.fenlenix.commons.dfe.helper.nfse.simpliss.NFSeInfo(xml)
        assertEquals(381L, info.numeroNFSe)
        assertEquals("1120", info.prestador?.numero)
        // The first actor is the provider and the second is the recipient.
        assertEquals(listOf("77888999000181", "22334455000186"), info.atores.map { it.documento })
    }

    @Test
    fun GINFES() {
        // The recipient here has 11 digits, not 14, and cnpjDest must return it unchanged.
        confere("nfse-ginfes.xml", TipoDoc.NFSE_GINFES, "31415926000171", "12345678909", "2024000000916",
            "GF83KD21Z", 3518800, "2024-05-14T10:05:00")
    }

    @Test
    fun Softplan() {
        confere("nfse-softplan.xml", TipoDoc.NFSE_SOFTPLAN, "27182818000129", "16180339000157", "1208",
            "5E2A9C0D7B3F1A46", 4205407, "2024-06-03T00:00:00")
    }

    @Test
    fun `ABRASF cancellation`() {
        val xml = amostra("nfse-canc-abrasf.xml")
        assertEquals(listOf(TipoDoc.NFSE_CANC_ABRASF), tipos(xml))
        // The cancellation reader is built straight on an XPath over the bytes, without going
        // through XMLReader.
        val info = NFSeCancInfo(XPath(xml))
        assertEquals(1523L, info.numeroNFSe)
        assertEquals(3509502, info.codigoMunicipio)
        assertEquals("11222333000181", info.prestador.documento)

        val deo = ler(xml)
        assertEquals(TipoXML.NFSE_CANC.codTipo, deo.tipoXML)
        assertEquals("1523", deo.numero)
        assertEquals(3509502, deo.codMunicipio)
        // The cancellation key is "nfsecanc" + 3509502 + 11222333000181 + 1523. Unlike the NFS-e
        // key, it has no verification code.
        assertEquals("nfsecanc3509502112223330001811523", deo.chave)
    }

    @Test
    fun `a document of no known layout is not taken`() {
        // This bare Nfse carries none of the markers any layout's isIt looks for.
        val xml = "<Nfse><InfNfse><Numero>1</Numero></InfNfse></Nfse>".toByteArray()
        assertEquals(emptyList<TipoDoc>(), tipos(xml))
        // XMLReader throws for an undetected document instead of returning a partial
        // DataExportObject.
        assertThrows(DocumentoNaoTratadoException::class.java) { ler(xml) }
    }
}
