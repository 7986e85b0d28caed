<?xml version="1.0" encoding="UTF-8"?>
<!--
  GINFES NFS-e (root Nfse with IdentificacaoNfse and the NFS-e fields directly under it, no
  InfNfse; namespaces already stripped) to the ABRASF 2.02 Nfse read into
  br.com.fenlenix.commons.dfe.model.nfse.Nfse. Paths as commons/dfe/nfse/ginfes/Nfse.kt reads
  them: addresses carry Cidade (IBGE code) and Estado, the intermediary a bare Cnpj. Elements left
  empty are removed afterwards by NFSeAbrasfTransformer.
-->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/Nfse">
    <Nfse>
      <InfNfse>
        <Numero><xsl:value-of select="IdentificacaoNfse/Numero"/></Numero>
        <CodigoVerificacao><xsl:value-of select="IdentificacaoNfse/CodigoVerificacao"/></CodigoVerificacao>
        <DataEmissao><xsl:value-of select="DataEmissao"/></DataEmissao>
        <NfseSubstituida><xsl:value-of select="NfseSubstituida/Numero"/></NfseSubstituida>
        <OutrasInformacoes><xsl:value-of select="OutrasInformacoes"/></OutrasInformacoes>
        <ValoresNfse>
          <BaseCalculo><xsl:value-of select="Servico/Valores/BaseCalculo"/></BaseCalculo>
          <Aliquota><xsl:value-of select="Servico/Valores/Aliquota"/></Aliquota>
          <ValorIss><xsl:value-of select="Servico/Valores/ValorIss"/></ValorIss>
          <ValorLiquidoNfse><xsl:value-of select="Servico/Valores/ValorLiquidoNfse"/></ValorLiquidoNfse>
        </ValoresNfse>
        <ValorCredito><xsl:value-of select="ValorCredito"/></ValorCredito>
        <PrestadorServico>
          <IdentificacaoPrestador>
            <CpfCnpj><Cnpj><xsl:value-of select="PrestadorServico/IdentificacaoPrestador/Cnpj"/></Cnpj></CpfCnpj>
            <InscricaoMunicipal><xsl:value-of select="PrestadorServico/IdentificacaoPrestador/InscricaoMunicipal"/></InscricaoMunicipal>
          </IdentificacaoPrestador>
          <RazaoSocial><xsl:value-of select="PrestadorServico/RazaoSocial"/></RazaoSocial>
          <NomeFantasia><xsl:value-of select="PrestadorServico/NomeFantasia"/></NomeFantasia>
          <xsl:apply-templates select="PrestadorServico/Endereco"/>
          <xsl:copy-of select="PrestadorServico/Contato"/>
        </PrestadorServico>
        <OrgaoGerador>
          <CodigoMunicipio><xsl:value-of select="OrgaoGerador/CodigoMunicipio"/></CodigoMunicipio>
          <Uf><xsl:value-of select="OrgaoGerador/Uf"/></Uf>
        </OrgaoGerador>
        <DeclaracaoPrestacaoServico>
          <InfDeclaracaoPrestacaoServico>
            <Rps>
              <IdentificacaoRps>
                <Numero><xsl:value-of select="IdentificacaoRps/Numero"/></Numero>
                <Serie><xsl:value-of select="IdentificacaoRps/Serie"/></Serie>
                <Tipo><xsl:value-of select="IdentificacaoRps/Tipo"/></Tipo>
              </IdentificacaoRps>
              <DataEmissao><xsl:value-of select="DataEmissaoRps"/></DataEmissao>
            </Rps>
            <Competencia><xsl:value-of select="Competencia"/></Competencia>
            <Servico>
              <Valores>
                <ValorServicos><xsl:value-of select="Servico/Valores/ValorServicos"/></ValorServicos>
                <ValorDeducoes><xsl:value-of select="Servico/Valores/ValorDeducoes"/></ValorDeducoes>
                <ValorPis><xsl:value-of select="Servico/Valores/ValorPis"/></ValorPis>
                <ValorCofins><xsl:value-of select="Servico/Valores/ValorCofins"/></ValorCofins>
                <ValorInss><xsl:value-of select="Servico/Valores/ValorInss"/></ValorInss>
                <ValorIr><xsl:value-of select="Servico/Valores/ValorIr"/></ValorIr>
                <ValorCsll><xsl:value-of select="Servico/Valores/ValorCsll"/></ValorCsll>
                <OutrasRetencoes><xsl:value-of select="Servico/Valores/OutrasRetencoes"/></OutrasRetencoes>
                <ValorIss><xsl:value-of select="Servico/Valores/ValorIss"/></ValorIss>
                <Aliquota><xsl:value-of select="Servico/Valores/Aliquota"/></Aliquota>
                <DescontoIncondicionado><xsl:value-of select="Servico/Valores/DescontoIncondicionado"/></DescontoIncondicionado>
                <DescontoCondicionado><xsl:value-of select="Servico/Valores/DescontoCondicionado"/></DescontoCondicionado>
              </Valores>
              <IssRetido><xsl:value-of select="Servico/Valores/IssRetido"/></IssRetido>
              <ItemListaServico><xsl:value-of select="Servico/ItemListaServico"/></ItemListaServico>
              <CodigoCnae><xsl:value-of select="Servico/CodigoCnae"/></CodigoCnae>
              <CodigoTributacaoMunicipio><xsl:value-of select="Servico/CodigoTributacaoMunicipio"/></CodigoTributacaoMunicipio>
              <Discriminacao><xsl:value-of select="Servico/Discriminacao"/></Discriminacao>
              <CodigoMunicipio><xsl:value-of select="Servico/MunicipioPrestacaoServico"/></CodigoMunicipio>
            </Servico>
            <Prestador>
              <CpfCnpj><Cnpj><xsl:value-of select="PrestadorServico/IdentificacaoPrestador/Cnpj"/></Cnpj></CpfCnpj>
              <InscricaoMunicipal><xsl:value-of select="PrestadorServico/IdentificacaoPrestador/InscricaoMunicipal"/></InscricaoMunicipal>
            </Prestador>
            <Tomador>
              <IdentificacaoTomador>
                <xsl:copy-of select="TomadorServico/IdentificacaoTomador/(CpfCnpj, InscricaoMunicipal)"/>
              </IdentificacaoTomador>
              <RazaoSocial><xsl:value-of select="TomadorServico/RazaoSocial"/></RazaoSocial>
              <xsl:apply-templates select="TomadorServico/Endereco"/>
              <xsl:copy-of select="TomadorServico/Contato"/>
            </Tomador>
            <Intermediario>
              <IdentificacaoIntermediario>
                <CpfCnpj><Cnpj><xsl:value-of select="IntermediarioServico/Cnpj"/></Cnpj></CpfCnpj>
                <InscricaoMunicipal><xsl:value-of select="IntermediarioServico/InscricaoMunicipal"/></InscricaoMunicipal>
              </IdentificacaoIntermediario>
              <RazaoSocial><xsl:value-of select="IntermediarioServico/RazaoSocial"/></RazaoSocial>
            </Intermediario>
            <ConstrucaoCivil>
              <CodigoObra><xsl:value-of select="ConstrucaoCivil/CodigoObra"/></CodigoObra>
              <Art><xsl:value-of select="ConstrucaoCivil/Art"/></Art>
            </ConstrucaoCivil>
            <RegimeEspecialTributacao><xsl:value-of select="RegimeEspecialTributacao"/></RegimeEspecialTributacao>
            <OptanteSimplesNacional><xsl:value-of select="OptanteSimplesNacional"/></OptanteSimplesNacional>
            <IncentivoFiscal><xsl:value-of select="IncetivadorCultural"/></IncentivoFiscal>
          </InfDeclaracaoPrestacaoServico>
        </DeclaracaoPrestacaoServico>
      </InfNfse>
    </Nfse>
  </xsl:template>

  <xsl:template match="Endereco">
    <Endereco>
      <Endereco><xsl:value-of select="Endereco"/></Endereco>
      <Numero><xsl:value-of select="Numero"/></Numero>
      <Complemento><xsl:value-of select="Complemento"/></Complemento>
      <Bairro><xsl:value-of select="Bairro"/></Bairro>
      <CodigoMunicipio><xsl:value-of select="Cidade"/></CodigoMunicipio>
      <Uf><xsl:value-of select="Estado"/></Uf>
      <Cep><xsl:value-of select="Cep"/></Cep>
    </Endereco>
  </xsl:template>
</xsl:stylesheet>
