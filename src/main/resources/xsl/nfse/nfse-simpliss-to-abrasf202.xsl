<?xml version="1.0" encoding="UTF-8"?>
<!--
  SimplISS NFS-e (namespaces already stripped) to the ABRASF 2.02 Nfse read into
  br.com.fenlenix.commons.dfe.model.nfse.Nfse. SimplISS has the ABRASF 2.0x body
  (commons/dfe/nfse/simpliss/Nfse.kt) except that the provider under InfNfse is Prestador, not
  PrestadorServico; everything else is copied as it is.
-->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

  <xsl:template match="@* | node()">
    <xsl:copy>
      <xsl:apply-templates select="@* | node()"/>
    </xsl:copy>
  </xsl:template>

  <xsl:template match="/Nfse/InfNfse/Prestador">
    <PrestadorServico>
      <xsl:apply-templates select="@* | node()"/>
    </PrestadorServico>
  </xsl:template>
</xsl:stylesheet>
