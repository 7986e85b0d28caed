/*
 * Builds XML text for an NF-e, a CT-e and the cancellation event of each, around a computed
 * 44-digit key. Tests can drop these as documents that findTipoXML recognises as NFE, CTE,
 * NFE_CANC and CTE_CANC. Only the key, the number and the CNPJs vary. Every other value is fixed,
 * including the protocol numbers each cancellation repeats from its document.
 */
package br.com.fenlenix.agentes.integrador_rm

/**
 * Fiscal documents for the tests, in the layouts the program reads, with real-looking values.
 */
object Documentos {

    /** A 44-digit access key with its mod-11 check digit. */
    fun chave(cnpjEmit: String, modelo: String, numero: Int): String {
        // The key is built from a fixed 6-digit prefix, the emitter CNPJ, the model, 001, the
        // number padded to 9 digits, a 1, and an 8-digit code from the number; a 14-digit CNPJ and
        // a 2-digit model make 43 digits. Example: numero 601 gives 000000601 and the code 601*7 =
        // 4207, padded to 00004207.
        val base = "352405" + cnpjEmit + modelo + "001" + "%09d".format(numero) + "1" + "%08d".format(numero * 7 % 99999999)
        // Weights run from 2 to 9 starting at the rightmost digit, and start again at 2 on the
        // ninth digit from the right. Char minus '0' gives the digit's Int value.
        val soma = base.reversed().mapIndexed { i, c -> (c - '0') * (2 + i % 8) }.sum()
        // Remainders 0 and 1 would give 11 and 10, which are not digits, so both become 0. A
        // remainder of 3 gives 8.
        val dv = (11 - soma % 11).let { if (it >= 10) 0 else it }
        return base + dv
    }

    fun nfe(chave: String, numero: Int, cnpjEmit: String, cnpjDest: String, ieDest: String = "110042490114") = """
        <?xml version="1.0" encoding="UTF-8"?>
        <nfeProc xmlns="http://www.portalfiscal.inf.br/nfe" versao="4.00">
          <NFe><infNFe Id="NFe$chave" versao="4.00">
            <ide><cUF>35</cUF><natOp>VENDA DE MERCADORIA</natOp><mod>55</mod><serie>1</serie><nNF>$numero</nNF>
              <dhEmi>2024-05-10T10:15:00-03:00</dhEmi><tpNF>1</tpNF><tpEmis>1</tpEmis><tpAmb>1</tpAmb></ide>
            <emit><CNPJ>$cnpjEmit</CNPJ><xNome>FORNECEDORA DE PECAS LTDA</xNome>
              <enderEmit><xLgr>RUA DAS INDUSTRIAS</xLgr><nro>100</nro><xBairro>DISTRITO INDUSTRIAL</xBairro><cMun>3550308</cMun>
                <xMun>SAO PAULO</xMun><UF>SP</UF><CEP>04001000</CEP><cPais>1058</cPais><xPais>BRASIL</xPais></enderEmit>
              <IE>111222333444</IE></emit>
            <dest><CNPJ>$cnpjDest</CNPJ><xNome>COMERCIO CENTRAL SA</xNome>
              <enderDest><xLgr>AV PAULISTA</xLgr><nro>1000</nro><xBairro>BELA VISTA</xBairro><cMun>3550308</cMun>
                <xMun>SAO PAULO</xMun><UF>SP</UF><CEP>01310100</CEP><cPais>1058</cPais><xPais>BRASIL</xPais></enderDest>
              <IE>$ieDest</IE></dest>
            <total><ICMSTot><vNF>1500.00</vNF></ICMSTot></total>
          </infNFe></NFe>
          <protNFe versao="4.00"><infProt><tpAmb>1</tpAmb><chNFe>$chave</chNFe><dhRecbto>2024-05-10T10:16:30-03:00</dhRecbto>
            <nProt>135240001234567</nProt><cStat>100</cStat><xMotivo>Autorizado o uso da NF-e</xMotivo></infProt></protNFe>
        </nfeProc>
    """.trimIndent()

    /**
     * The CT-e's destination IE is fixed at the same 110042490114. nCT and the key are the only
     * numbers taken from the arguments.
     */
    fun cte(chave: String, numero: Int, cnpjEmit: String, cnpjDest: String) = """
        <?xml version="1.0" encoding="UTF-8"?>
        <cteProc xmlns="http://www.portalfiscal.inf.br/cte" versao="4.00">
          <CTe><infCte Id="CTe$chave" versao="4.00">
            <ide><cUF>35</cUF><CFOP>5353</CFOP><natOp>PRESTACAO DE SERVICO DE TRANSPORTE</natOp><mod>57</mod><serie>1</serie>
              <nCT>$numero</nCT><dhEmi>2024-05-12T08:00:00-03:00</dhEmi><tpAmb>1</tpAmb><toma3><toma>3</toma></toma3></ide>
            <emit><CNPJ>$cnpjEmit</CNPJ><IE>222333444555</IE><xNome>TRANSPORTES RAPIDOS LTDA</xNome>
              <enderEmit><xLgr>ROD ANHANGUERA</xLgr><nro>KM 20</nro><xBairro>JARAGUA</xBairro><cMun>3550308</cMun>
                <xMun>SAO PAULO</xMun><CEP>05275000</CEP><UF>SP</UF></enderEmit></emit>
            <dest><CNPJ>$cnpjDest</CNPJ><IE>110042490114</IE><xNome>COMERCIO CENTRAL SA</xNome>
              <enderDest><xLgr>AV PAULISTA</xLgr><nro>1000</nro><xBairro>BELA VISTA</xBairro><cMun>3550308</cMun>
                <xMun>SAO PAULO</xMun><CEP>01310100</CEP><UF>SP</UF></enderDest></dest>
            <vPrest><vTPrest>350.00</vTPrest></vPrest>
          </infCte></CTe>
          <protCTe versao="4.00"><infProt><tpAmb>1</tpAmb><chCTe>$chave</chCTe><dhRecbto>2024-05-12T08:01:00-03:00</dhRecbto>
            <nProt>135240007654321</nProt><cStat>100</cStat><xMotivo>Autorizado o uso do CT-e</xMotivo></infProt></protCTe>
        </cteProc>
    """.trimIndent()

    /**
     * Carries tpEvento 110111, the value findTipoXML looks for under procEventoNFe. It cites nProt
     * 135240001234567, the protocol nfe() puts in protNFe.
     */
    fun cancelamentoNFe(chave: String, cnpjEmit: String) = """
        <?xml version="1.0" encoding="UTF-8"?>
        <procEventoNFe xmlns="http://www.portalfiscal.inf.br/nfe" versao="1.00">
          <evento versao="1.00"><infEvento Id="ID110111${chave}01"><cOrgao>35</cOrgao><tpAmb>1</tpAmb><CNPJ>$cnpjEmit</CNPJ>
            <chNFe>$chave</chNFe><dhEvento>2024-05-11T09:00:00-03:00</dhEvento><tpEvento>110111</tpEvento><nSeqEvento>1</nSeqEvento>
            <verEvento>1.00</verEvento><detEvento versao="1.00"><descEvento>Cancelamento</descEvento><nProt>135240001234567</nProt>
            <xJust>Erro de digitacao na quantidade dos itens</xJust></detEvento></infEvento></evento>
          <retEvento versao="1.00"><infEvento><tpAmb>1</tpAmb><cStat>135</cStat><xMotivo>Evento registrado e vinculado a NF-e</xMotivo>
            <chNFe>$chave</chNFe><tpEvento>110111</tpEvento><nSeqEvento>1</nSeqEvento>
            <dhRegEvento>2024-05-11T09:00:05-03:00</dhRegEvento><nProt>135240009999999</nProt></infEvento></retEvento>
        </procEventoNFe>
    """.trimIndent()

    /**
     * Same shape for the CT-e: tpEvento 110111 sits under procEventoCTe/eventoCTe, and nProt
     * 135240007654321 comes from cte(). The Id suffix here has three digits, where the NF-e
     * event's has two.
     */
    fun cancelamentoCTe(chave: String, cnpjEmit: String) = """
        <?xml version="1.0" encoding="UTF-8"?>
        <procEventoCTe xmlns="http://www.portalfiscal.inf.br/cte" versao="4.00">
          <eventoCTe versao="4.00"><infEvento Id="ID110111${chave}001"><cOrgao>35</cOrgao><tpAmb>1</tpAmb><CNPJ>$cnpjEmit</CNPJ>
            <chCTe>$chave</chCTe><dhEvento>2024-05-13T11:00:00-03:00</dhEvento><tpEvento>110111</tpEvento><nSeqEvento>1</nSeqEvento>
            <detEvento versaoEvento="4.00"><evCancCTe><descEvento>Cancelamento</descEvento><nProt>135240007654321</nProt>
            <xJust>Frete contratado em duplicidade</xJust></evCancCTe></detEvento></infEvento></eventoCTe>
          <retEventoCTe versao="4.00"><infEvento><tpAmb>1</tpAmb><cStat>135</cStat><xMotivo>Evento registrado e vinculado a CT-e</xMotivo>
            <chCTe>$chave</chCTe><tpEvento>110111</tpEvento><nSeqEvento>1</nSeqEvento>
            <dhRegEvento>2024-05-13T11:00:04-03:00</dhRegEvento><nProt>135240008888888</nProt></infEvento></retEventoCTe>
        </procEventoCTe>
    """.trimIndent()
}
