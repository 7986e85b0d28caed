<?xml version="1.0" encoding="UTF-8"?>
<!--
  São Paulo NFS-e (NFe with ChaveNFe/InscricaoPrestador, bare or inside a query answer; namespaces
  already stripped) to the ABRASF 2.02 Nfse read into br.com.fenlenix.commons.dfe.model.nfse.Nfse.
  Paths as commons/dfe/nfse/sp/sao_paulo/NFe.kt reads them, values as
  helper/nfse/sp/sao_paulo/NFSeInfo.kt gives them: the municipality is the provider's Cidade, the
  ISS base and net value are ValorServicos, TipoRPS RPS/RPS-M/RPS-C is 1/2/3, StatusNFe N/C/E is
  1/2/3 and ISSRetido true/false (1/0) is 1/2. Elements left empty are removed afterwards by
  NFSeAbrasfTransformer.
-->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/">
    <xsl:apply-templates select="(//NFe[ChaveNFe/InscricaoPrestador])[1]"/>
  </xsl:template>

  <xsl:template match="NFe">
    <Nfse>
      <InfNfse>
        <Numero><xsl:value-of select="ChaveNFe/NumeroNFe"/></Numero>
        <CodigoVerificacao><xsl:value-of select="ChaveNFe/CodigoVerificacao"/></CodigoVerificacao>
        <DataEmissao><xsl:value-of select="DataEmissaoNFe"/></DataEmissao>
        <ValoresNfse>
          <BaseCalculo><xsl:value-of select="ValorServicos"/></BaseCalculo>
          <Aliquota><xsl:value-of select="AliquotaServicos"/></Aliquota>
          <ValorIss><xsl:value-of select="ValorISS"/></ValorIss>
          <ValorLiquidoNfse><xsl:value-of select="ValorServicos"/></ValorLiquidoNfse>
        </ValoresNfse>
        <ValorCredito><xsl:value-of select="ValorCredito"/></ValorCredito>
        <PrestadorServico>
          <IdentificacaoPrestador>
            <xsl:apply-templates select="CPFCNPJPrestador"/>
            <InscricaoMunicipal><xsl:value-of select="ChaveNFe/InscricaoPrestador"/></InscricaoMunicipal>
          </IdentificacaoPrestador>
          <RazaoSocial><xsl:value-of select="RazaoSocialPrestador"/></RazaoSocial>
          <xsl:apply-templates select="EnderecoPrestador"/>
          <Contato><Email><xsl:value-of select="EmailPrestador"/></Email></Contato>
        </PrestadorServico>
        <OrgaoGerador>
          <CodigoMunicipio><xsl:value-of select="EnderecoPrestador/Cidade"/></CodigoMunicipio>
          <Uf><xsl:value-of select="EnderecoPrestador/UF"/></Uf>
        </OrgaoGerador>
        <DeclaracaoPrestacaoServico>
          <InfDeclaracaoPrestacaoServico>
            <Rps>
              <IdentificacaoRps>
                <Numero><xsl:value-of select="ChaveRPS/NumeroRPS"/></Numero>
                <Serie><xsl:value-of select="ChaveRPS/SerieRPS"/></Serie>
                <Tipo><xsl:value-of select="index-of(('RPS', 'RPS-M', 'RPS-C'), string(TipoRPS))"/></Tipo>
              </IdentificacaoRps>
              <DataEmissao><xsl:value-of select="DataEmissaoRPS"/></DataEmissao>
              <Status><xsl:value-of select="index-of(('N', 'C', 'E'), string(StatusNFe))"/></Status>
            </Rps>
            <Servico>
              <Valores>
                <ValorServicos><xsl:value-of select="ValorServicos"/></ValorServicos>
                <ValorDeducoes><xsl:value-of select="ValorDeducoes"/></ValorDeducoes>
                <ValorPis><xsl:value-of select="ValorPIS"/></ValorPis>
                <ValorCofins><xsl:value-of select="ValorCOFINS"/></ValorCofins>
                <ValorInss><xsl:value-of select="ValorINSS"/></ValorInss>
                <ValorIr><xsl:value-of select="ValorIR"/></ValorIr>
                <ValorCsll><xsl:value-of select="ValorCSLL"/></ValorCsll>
                <ValorIss><xsl:value-of select="ValorISS"/></ValorIss>
                <Aliquota><xsl:value-of select="AliquotaServicos"/></Aliquota>
              </Valores>
              <IssRetido><xsl:value-of select="if (ISSRetido = ('true', '1')) then 1 else if (ISSRetido = ('false', '0')) then 2 else ()"/></IssRetido>
              <ItemListaServico><xsl:value-of select="CodigoServico"/></ItemListaServico>
              <Discriminacao><xsl:value-of select="Discriminacao"/></Discriminacao>
              <CodigoMunicipio><xsl:value-of select="MunicipioPrestacao"/></CodigoMunicipio>
            </Servico>
            <Prestador>
              <xsl:apply-templates select="CPFCNPJPrestador"/>
              <InscricaoMunicipal><xsl:value-of select="ChaveNFe/InscricaoPrestador"/></InscricaoMunicipal>
            </Prestador>
            <Tomador>
              <IdentificacaoTomador>
                <xsl:apply-templates select="CPFCNPJTomador"/>
                <InscricaoMunicipal><xsl:value-of select="InscricaoMunicipalTomador"/></InscricaoMunicipal>
              </IdentificacaoTomador>
              <RazaoSocial><xsl:value-of select="RazaoSocialTomador"/></RazaoSocial>
              <xsl:apply-templates select="EnderecoTomador"/>
              <Contato><Email><xsl:value-of select="EmailTomador"/></Email></Contato>
            </Tomador>
            <Intermediario>
              <IdentificacaoIntermediario>
                <xsl:apply-templates select="CPFCNPJIntermediario"/>
                <InscricaoMunicipal><xsl:value-of select="InscricaoMunicipalIntermediario"/></InscricaoMunicipal>
              </IdentificacaoIntermediario>
            </Intermediario>
            <ConstrucaoCivil>
              <CodigoObra><xsl:value-of select="MatriculaObra"/></CodigoObra>
            </ConstrucaoCivil>
          </InfDeclaracaoPrestacaoServico>
        </DeclaracaoPrestacaoServico>
      </InfNfse>
    </Nfse>
  </xsl:template>

  <xsl:template match="CPFCNPJPrestador | CPFCNPJTomador | CPFCNPJIntermediario">
    <CpfCnpj>
      <Cpf><xsl:value-of select="CPF"/></Cpf>
      <Cnpj><xsl:value-of select="CNPJ"/></Cnpj>
    </CpfCnpj>
  </xsl:template>

  <xsl:template match="EnderecoPrestador | EnderecoTomador">
    <Endereco>
      <Endereco><xsl:value-of select="normalize-space(string-join((TipoLogradouro, Logradouro), ' '))"/></Endereco>
      <Numero><xsl:value-of select="NumeroEndereco"/></Numero>
      <Complemento><xsl:value-of select="ComplementoEndereco"/></Complemento>
      <Bairro><xsl:value-of select="Bairro"/></Bairro>
      <CodigoMunicipio><xsl:value-of select="Cidade"/></CodigoMunicipio>
      <Uf><xsl:value-of select="UF"/></Uf>
      <Cep><xsl:value-of select="CEP"/></Cep>
    </Endereco>
  </xsl:template>
</xsl:stylesheet>
