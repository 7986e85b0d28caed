<?xml version="1.0" encoding="UTF-8"?>
<!--
  ABRASF 1.00 NFS-e (root Nfse/InfNfse, namespaces already stripped) to the ABRASF 2.02 Nfse read
  into br.com.fenlenix.commons.dfe.model.nfse.Nfse. Paths as commons/dfe/nfse/abrasf/v100/Nfse.kt
  reads them. Also takes the Curitiba and Porto Alegre NFS-e, which share this body. Endereco and
  Contato have the same children in both versions and are copied whole. Elements left empty are
  removed afterwards by NFSeAbrasfTransformer.
-->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/Nfse">
    <Nfse>
      <xsl:copy-of select="@versao"/>
      <xsl:apply-templates select="InfNfse"/>
    </Nfse>
  </xsl:template>

  <xsl:template match="InfNfse">
    <InfNfse>
      <Numero><xsl:value-of select="Numero"/></Numero>
      <CodigoVerificacao><xsl:value-of select="CodigoVerificacao"/></CodigoVerificacao>
      <DataEmissao><xsl:value-of select="DataEmissao"/></DataEmissao>
      <NfseSubstituida><xsl:value-of select="NfseSubstituida"/></NfseSubstituida>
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
        <xsl:copy-of select="PrestadorServico/(Endereco, Contato)"/>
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
            <CodigoMunicipio><xsl:value-of select="Servico/CodigoMunicipio"/></CodigoMunicipio>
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
            <xsl:copy-of select="TomadorServico/(Endereco, Contato)"/>
          </Tomador>
          <Intermediario>
            <IdentificacaoIntermediario>
              <xsl:copy-of select="IntermediarioServico/(CpfCnpj, InscricaoMunicipal)"/>
            </IdentificacaoIntermediario>
            <RazaoSocial><xsl:value-of select="IntermediarioServico/RazaoSocial"/></RazaoSocial>
          </Intermediario>
          <ConstrucaoCivil>
            <CodigoObra><xsl:value-of select="ConstrucaoCivil/CodigoObra"/></CodigoObra>
            <Art><xsl:value-of select="ConstrucaoCivil/Art"/></Art>
          </ConstrucaoCivil>
          <RegimeEspecialTributacao><xsl:value-of select="RegimeEspecialTributacao"/></RegimeEspecialTributacao>
          <OptanteSimplesNacional><xsl:value-of select="OptanteSimplesNacional"/></OptanteSimplesNacional>
          <IncentivoFiscal><xsl:value-of select="IncentivadorCultural"/></IncentivoFiscal>
        </InfDeclaracaoPrestacaoServico>
      </DeclaracaoPrestacaoServico>
    </InfNfse>
  </xsl:template>
</xsl:stylesheet>
