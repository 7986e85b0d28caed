<?xml version="1.0" encoding="UTF-8"?>
<!--
  ABRASF 2.02 Nfse (as NFSeAbrasfTransformer.toAbrasfXml gives it, with or without its namespace)
  to the document queued for the ERP: the NFS-e's identifying fields, which
  ChaveNotificaoErpUtils reads back, beside the Nfse itself, copied unchanged. The fields take the
  values helper/nfse/NFSeInfo builds the document key from: cMunPrest is the OrgaoGerador's
  municipality, else the provider's; cnpjPrest the provider's CNPJ, else its CPF; nNFSe the number
  as an integer; cVerificaNFSe the verification code.
-->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
                xmlns:xs="http://www.w3.org/2001/XMLSchema" exclude-result-prefixes="xs">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/*:Nfse">
    <xsl:variable name="inf" select="*:InfNfse"/>
    <xsl:variable name="prestador" select="$inf/*:PrestadorServico"/>
    <xsl:variable name="numero" select="normalize-space($inf/*:Numero)"/>
    <nfseProc>
      <cMunPrest><xsl:value-of select="($inf/*:OrgaoGerador/*:CodigoMunicipio[. != ''], $prestador/*:Endereco/*:CodigoMunicipio)[1]"/></cMunPrest>
      <cnpjPrest><xsl:value-of select="($prestador/*:IdentificacaoPrestador/*:CpfCnpj/*:Cnpj[. != ''], $prestador/*:IdentificacaoPrestador/*:CpfCnpj/*:Cpf)[1]"/></cnpjPrest>
      <nNFSe><xsl:value-of select="if ($numero castable as xs:integer) then xs:integer($numero) else $numero"/></nNFSe>
      <cVerificaNFSe><xsl:value-of select="$inf/*:CodigoVerificacao"/></cVerificaNFSe>
      <xsl:copy-of select="."/>
    </nfseProc>
  </xsl:template>
</xsl:stylesheet>
