<?xml version="1.0" encoding="UTF-8"?>
<!--
  Softplan NFS-e (root xmlNfpse; namespaces already stripped) to the ABRASF 2.02 Nfse read into
  br.com.fenlenix.commons.dfe.model.nfse.Nfse. Paths as commons/dfe/nfse/softplan/XmlNfpse.kt reads
  them, values as helper/nfse/softplan/NFSeInfo.kt gives them: the number is numeroSerie, the only
  municipality known by name is Florianópolis (IBGE 4205407; any other name leaves the code out,
  and NFSeInfo then reports it missing), dataEmissao (a date) is the start of that day, as ABRASF's
  DataEmissao is a date-time, statusNFPSe 0/1 is 1/2, the tomador's document is a CNPJ
  at 14 digits and a CPF otherwise, and the service fields come from the first itemServico.
  Elements left empty are removed afterwards by NFSeAbrasfTransformer.
-->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/xmlNfpse">
    <xsl:variable name="codigoMunicipio"
                  select="if (upper-case(translate(nomeMunicipioPrestador, 'óÓ', 'oO')) = 'FLORIANOPOLIS') then 4205407 else ()"/>
    <xsl:variable name="item" select="itensServico/itemServico[1]"/>
    <Nfse>
      <InfNfse>
        <Numero><xsl:value-of select="numeroSerie"/></Numero>
        <CodigoVerificacao><xsl:value-of select="codigoVerificacao"/></CodigoVerificacao>
        <DataEmissao><xsl:value-of select="if (matches(dataEmissao, '^\d{4}-\d{2}-\d{2}$')) then concat(dataEmissao, 'T00:00:00') else dataEmissao"/></DataEmissao>
        <OutrasInformacoes><xsl:value-of select="dadosAdicionais"/></OutrasInformacoes>
        <ValoresNfse>
          <BaseCalculo><xsl:value-of select="(baseCalculo[. != ''], $item/baseCalculo)[1]"/></BaseCalculo>
          <Aliquota><xsl:value-of select="$item/aliquota"/></Aliquota>
          <ValorIss><xsl:value-of select="valorISSQN"/></ValorIss>
        </ValoresNfse>
        <PrestadorServico>
          <IdentificacaoPrestador>
            <CpfCnpj><Cnpj><xsl:value-of select="cnpjPrestador"/></Cnpj></CpfCnpj>
            <InscricaoMunicipal><xsl:value-of select="inscricaoMunicipalPrestador"/></InscricaoMunicipal>
          </IdentificacaoPrestador>
          <RazaoSocial><xsl:value-of select="razaoSocialPrestador"/></RazaoSocial>
          <Endereco>
            <Endereco><xsl:value-of select="logradouroPrestador"/></Endereco>
            <Bairro><xsl:value-of select="bairroPrestador"/></Bairro>
            <CodigoMunicipio><xsl:value-of select="$codigoMunicipio"/></CodigoMunicipio>
            <Uf><xsl:value-of select="ufPrestador"/></Uf>
            <Cep><xsl:value-of select="codigoPostalPrestador"/></Cep>
          </Endereco>
          <Contato>
            <Telefone><xsl:value-of select="telefonePrestador"/></Telefone>
            <Email><xsl:value-of select="emailPrestador"/></Email>
          </Contato>
        </PrestadorServico>
        <OrgaoGerador>
          <CodigoMunicipio><xsl:value-of select="$codigoMunicipio"/></CodigoMunicipio>
          <Uf><xsl:value-of select="ufPrestador"/></Uf>
        </OrgaoGerador>
        <DeclaracaoPrestacaoServico>
          <InfDeclaracaoPrestacaoServico>
            <Rps>
              <Status><xsl:value-of select="index-of(('0', '1'), string(statusNFPSe))"/></Status>
            </Rps>
            <Servico>
              <Valores>
                <ValorServicos><xsl:value-of select="valorTotalServicos"/></ValorServicos>
                <ValorIss><xsl:value-of select="valorISSQN"/></ValorIss>
                <Aliquota><xsl:value-of select="$item/aliquota"/></Aliquota>
              </Valores>
              <ItemListaServico><xsl:value-of select="cfps"/></ItemListaServico>
              <CodigoCnae><xsl:value-of select="$item/codigoCNAE"/></CodigoCnae>
              <Discriminacao><xsl:value-of select="$item/descricaoServico"/></Discriminacao>
            </Servico>
            <Prestador>
              <CpfCnpj><Cnpj><xsl:value-of select="cnpjPrestador"/></Cnpj></CpfCnpj>
              <InscricaoMunicipal><xsl:value-of select="inscricaoMunicipalPrestador"/></InscricaoMunicipal>
            </Prestador>
            <Tomador>
              <IdentificacaoTomador>
                <CpfCnpj>
                  <xsl:choose>
                    <xsl:when test="string-length(identificacaoTomador) = 14">
                      <Cnpj><xsl:value-of select="identificacaoTomador"/></Cnpj>
                    </xsl:when>
                    <xsl:otherwise>
                      <Cpf><xsl:value-of select="identificacaoTomador"/></Cpf>
                    </xsl:otherwise>
                  </xsl:choose>
                </CpfCnpj>
              </IdentificacaoTomador>
              <RazaoSocial><xsl:value-of select="razaoSocialTomador"/></RazaoSocial>
              <Endereco>
                <Endereco><xsl:value-of select="logradouroTomador"/></Endereco>
                <Numero><xsl:value-of select="numeroEnderecoTomador"/></Numero>
                <Complemento><xsl:value-of select="complementoEnderecoTomador"/></Complemento>
                <Bairro><xsl:value-of select="bairroTomador"/></Bairro>
                <CodigoMunicipio><xsl:value-of select="codigoMunicipioTomador"/></CodigoMunicipio>
                <Uf><xsl:value-of select="ufTomador"/></Uf>
                <CodigoPais><xsl:value-of select="paisTomador"/></CodigoPais>
                <Cep><xsl:value-of select="codigoPostalTomador"/></Cep>
              </Endereco>
              <Contato>
                <Telefone><xsl:value-of select="telefoneTomador"/></Telefone>
                <Email><xsl:value-of select="emailTomador"/></Email>
              </Contato>
            </Tomador>
          </InfDeclaracaoPrestacaoServico>
        </DeclaracaoPrestacaoServico>
      </InfNfse>
    </Nfse>
  </xsl:template>
</xsl:stylesheet>
