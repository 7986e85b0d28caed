/*
 * Enumerates a fixed table of 295 municipalities, each constant holding an integer codigo and an
 * upper-case, accented display nome that implement the Municipio interface through overriding
 * constructor properties. The constants are declared in strictly ascending codigo order, so
 * ordinal, compareTo, sorting by natural order and iteration over values() all follow the code
 * rather than the alphabetical order of the names. The companion's findByCod turns a stored
 * integer back into its constant with a linear scan and yields null for any integer outside the
 * table. Nothing is mutable, and each constant is built once when the enum class is initialized.
 */
package br.com.fenlenix.commons.dfe.municipios

/**
 * Both constructor parameters are declared override val, so codigo and nome are this enum's
 * implementations of Municipio's properties and cannot change after a constant is created.
 * Constant identifiers spell the nome without accents and with underscores for spaces, so
 * SC.valueOf("AGUA_DOCE") returns AGUA_DOCE while SC.valueOf("ÁGUA DOCE") throws
 * IllegalArgumentException; going from display text to a constant needs a comparison against nome.
 * A new constant keeps natural order equal to codigo order only if it is inserted where its codigo
 * falls.
 */
enum class SC(override val codigo: Int, override val nome: String) : Municipio {
	/**
	 * ABDON_BATISTA is ordinal 0 and carries the smallest codigo in the table; the literal
	 * 4_200_051 is the Int 4200051, since underscores in Kotlin numeric literals are only digit
	 * separators.
	 */
	ABDON_BATISTA(
			codigo = 4_200_051,
			nome = "ABDON BATISTA"),
	ABELARDO_LUZ(
			codigo = 4_200_101,
			nome = "ABELARDO LUZ"),
	AGROLANDIA(
			codigo = 4_200_200,
			nome = "AGROLÂNDIA"),
	AGRONOMICA(
			codigo = 4_200_309,
			nome = "AGRONÔMICA"),
	/**
	 * The identifier AGUA_DOCE drops the accent that nome keeps as "ÁGUA DOCE", which is why
	 * identifier and display text cannot be used interchangeably.
	 */
	AGUA_DOCE(
			codigo = 4_200_408,
			nome = "ÁGUA DOCE"),
	AGUAS_DE_CHAPECO(
			codigo = 4_200_507,
			nome = "ÁGUAS DE CHAPECÓ"),
	AGUAS_FRIAS(
			codigo = 4_200_556,
			nome = "ÁGUAS FRIAS"),
	AGUAS_MORNAS(
			codigo = 4_200_606,
			nome = "ÁGUAS MORNAS"),
	ALFREDO_WAGNER(
			codigo = 4_200_705,
			nome = "ALFREDO WAGNER"),
	ALTO_BELA_VISTA(
			codigo = 4_200_754,
			nome = "ALTO BELA VISTA"),
	ANCHIETA(
			codigo = 4_200_804,
			nome = "ANCHIETA"),
	ANGELINA(
			codigo = 4_200_903,
			nome = "ANGELINA"),
	ANITA_GARIBALDI(
			codigo = 4_201_000,
			nome = "ANITA GARIBALDI"),
	ANITAPOLIS(
			codigo = 4_201_109,
			nome = "ANITÁPOLIS"),
	ANTONIO_CARLOS(
			codigo = 4_201_208,
			nome = "ANTÔNIO CARLOS"),
	APIUNA(
			codigo = 4_201_257,
			nome = "APIÚNA"),
	ARABUTA(
			codigo = 4_201_273,
			nome = "ARABUTÃ"),
	ARAQUARI(
			codigo = 4_201_307,
			nome = "ARAQUARI"),
	ARARANGUA(
			codigo = 4_201_406,
			nome = "ARARANGUÁ"),
	ARMAZEM(
			codigo = 4_201_505,
			nome = "ARMAZÉM"),
	ARROIO_TRINTA(
			codigo = 4_201_604,
			nome = "ARROIO TRINTA"),
	ARVOREDO(
			codigo = 4_201_653,
			nome = "ARVOREDO"),
	ASCURRA(
			codigo = 4_201_703,
			nome = "ASCURRA"),
	ATALANTA(
			codigo = 4_201_802,
			nome = "ATALANTA"),
	AURORA(
			codigo = 4_201_901,
			nome = "AURORA"),
	BALNEARIO_ARROIO_DO_SILVA(
			codigo = 4_201_950,
			nome = "BALNEÁRIO ARROIO DO SILVA"),
	/**
	 * BALNEARIO_CAMBORIU comes before BALNEARIO_BARRA_DO_SUL because declaration follows codigo,
	 * 4_202_008 before 4_202_057, not the alphabetical order of the names.
	 */
	BALNEARIO_CAMBORIU(
			codigo = 4_202_008,
			nome = "BALNEÁRIO CAMBORIÚ"),
	BALNEARIO_BARRA_DO_SUL(
			codigo = 4_202_057,
			nome = "BALNEÁRIO BARRA DO SUL"),
	BALNEARIO_GAIVOTA(
			codigo = 4_202_073,
			nome = "BALNEÁRIO GAIVOTA"),
	BANDEIRANTE(
			codigo = 4_202_081,
			nome = "BANDEIRANTE"),
	BARRA_BONITA(
			codigo = 4_202_099,
			nome = "BARRA BONITA"),
	BARRA_VELHA(
			codigo = 4_202_107,
			nome = "BARRA VELHA"),
	BELA_VISTA_DO_TOLDO(
			codigo = 4_202_131,
			nome = "BELA VISTA DO TOLDO"),
	BELMONTE(
			codigo = 4_202_156,
			nome = "BELMONTE"),
	BENEDITO_NOVO(
			codigo = 4_202_206,
			nome = "BENEDITO NOVO"),
	BIGUACU(
			codigo = 4_202_305,
			nome = "BIGUAÇU"),
	BLUMENAU(
			codigo = 4_202_404,
			nome = "BLUMENAU"),
	BOCAINA_DO_SUL(
			codigo = 4_202_438,
			nome = "BOCAINA DO SUL"),
	BOMBINHAS(
			codigo = 4_202_453,
			nome = "BOMBINHAS"),
	BOM_JARDIM_DA_SERRA(
			codigo = 4_202_503,
			nome = "BOM JARDIM DA SERRA"),
	BOM_JESUS(
			codigo = 4_202_537,
			nome = "BOM JESUS"),
	BOM_JESUS_DO_OESTE(
			codigo = 4_202_578,
			nome = "BOM JESUS DO OESTE"),
	BOM_RETIRO(
			codigo = 4_202_602,
			nome = "BOM RETIRO"),
	BOTUVERA(
			codigo = 4_202_701,
			nome = "BOTUVERÁ"),
	BRACO_DO_NORTE(
			codigo = 4_202_800,
			nome = "BRAÇO DO NORTE"),
	BRACO_DO_TROMBUDO(
			codigo = 4_202_859,
			nome = "BRAÇO DO TROMBUDO"),
	BRUNOPOLIS(
			codigo = 4_202_875,
			nome = "BRUNÓPOLIS"),
	BRUSQUE(
			codigo = 4_202_909,
			nome = "BRUSQUE"),
	CACADOR(
			codigo = 4_203_006,
			nome = "CAÇADOR"),
	CAIBI(
			codigo = 4_203_105,
			nome = "CAIBI"),
	CALMON(
			codigo = 4_203_154,
			nome = "CALMON"),
	CAMBORIU(
			codigo = 4_203_204,
			nome = "CAMBORIÚ"),
	/**
	 * CAPAO_ALTO sits before CAMPO_ALEGRE because 4_203_253 is smaller than 4_203_303; reordering
	 * these two alphabetically would make compareTo disagree with codigo.
	 */
	CAPAO_ALTO(
			codigo = 4_203_253,
			nome = "CAPÃO ALTO"),
	CAMPO_ALEGRE(
			codigo = 4_203_303,
			nome = "CAMPO ALEGRE"),
	CAMPO_BELO_DO_SUL(
			codigo = 4_203_402,
			nome = "CAMPO BELO DO SUL"),
	CAMPO_ERE(
			codigo = 4_203_501,
			nome = "CAMPO ERÊ"),
	CAMPOS_NOVOS(
			codigo = 4_203_600,
			nome = "CAMPOS NOVOS"),
	CANELINHA(
			codigo = 4_203_709,
			nome = "CANELINHA"),
	CANOINHAS(
			codigo = 4_203_808,
			nome = "CANOINHAS"),
	CAPINZAL(
			codigo = 4_203_907,
			nome = "CAPINZAL"),
	CAPIVARI_DE_BAIXO(
			codigo = 4_203_956,
			nome = "CAPIVARI DE BAIXO"),
	CATANDUVAS(
			codigo = 4_204_004,
			nome = "CATANDUVAS"),
	CAXAMBU_DO_SUL(
			codigo = 4_204_103,
			nome = "CAXAMBU DO SUL"),
	CELSO_RAMOS(
			codigo = 4_204_152,
			nome = "CELSO RAMOS"),
	CERRO_NEGRO(
			codigo = 4_204_178,
			nome = "CERRO NEGRO"),
	CHAPADAO_DO_LAGEADO(
			codigo = 4_204_194,
			nome = "CHAPADÃO DO LAGEADO"),
	CHAPECO(
			codigo = 4_204_202,
			nome = "CHAPECÓ"),
	COCAL_DO_SUL(
			codigo = 4_204_251,
			nome = "COCAL DO SUL"),
	CONCORDIA(
			codigo = 4_204_301,
			nome = "CONCÓRDIA"),
	CORDILHEIRA_ALTA(
			codigo = 4_204_350,
			nome = "CORDILHEIRA ALTA"),
	CORONEL_FREITAS(
			codigo = 4_204_400,
			nome = "CORONEL FREITAS"),
	CORONEL_MARTINS(
			codigo = 4_204_459,
			nome = "CORONEL MARTINS"),
	/**
	 * CORUPA precedes CORREIA_PINTO for the same reason: 4_204_509 is below 4_204_558, so codigo,
	 * not spelling, decides position.
	 */
	CORUPA(
			codigo = 4_204_509,
			nome = "CORUPÁ"),
	CORREIA_PINTO(
			codigo = 4_204_558,
			nome = "CORREIA PINTO"),
	CRICIUMA(
			codigo = 4_204_608,
			nome = "CRICIÚMA"),
	CUNHA_PORA(
			codigo = 4_204_707,
			nome = "CUNHA PORÃ"),
	CUNHATAI(
			codigo = 4_204_756,
			nome = "CUNHATAÍ"),
	CURITIBANOS(
			codigo = 4_204_806,
			nome = "CURITIBANOS"),
	DESCANSO(
			codigo = 4_204_905,
			nome = "DESCANSO"),
	DIONISIO_CERQUEIRA(
			codigo = 4_205_001,
			nome = "DIONÍSIO CERQUEIRA"),
	DONA_EMMA(
			codigo = 4_205_100,
			nome = "DONA EMMA"),
	DOUTOR_PEDRINHO(
			codigo = 4_205_159,
			nome = "DOUTOR PEDRINHO"),
	ENTRE_RIOS(
			codigo = 4_205_175,
			nome = "ENTRE RIOS"),
	ERMO(
			codigo = 4_205_191,
			nome = "ERMO"),
	ERVAL_VELHO(
			codigo = 4_205_209,
			nome = "ERVAL VELHO"),
	FAXINAL_DOS_GUEDES(
			codigo = 4_205_308,
			nome = "FAXINAL DOS GUEDES"),
	FLOR_DO_SERTAO(
			codigo = 4_205_357,
			nome = "FLOR DO SERTÃO"),
	/**
	 * FLORIANOPOLIS is ordinal 87, so findByCod(4_205_407) compares 88 constants before returning
	 * it.
	 */
	FLORIANOPOLIS(
			codigo = 4_205_407,
			nome = "FLORIANÓPOLIS"),
	FORMOSA_DO_SUL(
			codigo = 4_205_431,
			nome = "FORMOSA DO SUL"),
	FORQUILHINHA(
			codigo = 4_205_456,
			nome = "FORQUILHINHA"),
	FRAIBURGO(
			codigo = 4_205_506,
			nome = "FRAIBURGO"),
	FREI_ROGERIO(
			codigo = 4_205_555,
			nome = "FREI ROGÉRIO"),
	GALVAO(
			codigo = 4_205_605,
			nome = "GALVÃO"),
	GAROPABA(
			codigo = 4_205_704,
			nome = "GAROPABA"),
	GARUVA(
			codigo = 4_205_803,
			nome = "GARUVA"),
	GASPAR(
			codigo = 4_205_902,
			nome = "GASPAR"),
	GOVERNADOR_CELSO_RAMOS(
			codigo = 4_206_009,
			nome = "GOVERNADOR CELSO RAMOS"),
	GRAO_PARA(
			codigo = 4_206_108,
			nome = "GRÃO PARÁ"),
	GRAVATAL(
			codigo = 4_206_207,
			nome = "GRAVATAL"),
	GUABIRUBA(
			codigo = 4_206_306,
			nome = "GUABIRUBA"),
	GUARACIABA(
			codigo = 4_206_405,
			nome = "GUARACIABA"),
	GUARAMIRIM(
			codigo = 4_206_504,
			nome = "GUARAMIRIM"),
	GUARUJA_DO_SUL(
			codigo = 4_206_603,
			nome = "GUARUJÁ DO SUL"),
	GUATAMBU(
			codigo = 4_206_652,
			nome = "GUATAMBÚ"),
	HERVAL_DOESTE(
			codigo = 4_206_702,
			nome = "HERVAL DOESTE"),
	IBIAM(
			codigo = 4_206_751,
			nome = "IBIAM"),
	IBICARE(
			codigo = 4_206_801,
			nome = "IBICARÉ"),
	IBIRAMA(
			codigo = 4_206_900,
			nome = "IBIRAMA"),
	ICARA(
			codigo = 4_207_007,
			nome = "IÇARA"),
	ILHOTA(
			codigo = 4_207_106,
			nome = "ILHOTA"),
	IMARUI(
			codigo = 4_207_205,
			nome = "IMARUÍ"),
	IMBITUBA(
			codigo = 4_207_304,
			nome = "IMBITUBA"),
	IMBUIA(
			codigo = 4_207_403,
			nome = "IMBUIA"),
	INDAIAL(
			codigo = 4_207_502,
			nome = "INDAIAL"),
	IOMERE(
			codigo = 4_207_577,
			nome = "IOMERÊ"),
	IPIRA(
			codigo = 4_207_601,
			nome = "IPIRA"),
	IPORA_DO_OESTE(
			codigo = 4_207_650,
			nome = "IPORÃ DO OESTE"),
	IPUACU(
			codigo = 4_207_684,
			nome = "IPUAÇU"),
	IPUMIRIM(
			codigo = 4_207_700,
			nome = "IPUMIRIM"),
	IRACEMINHA(
			codigo = 4_207_759,
			nome = "IRACEMINHA"),
	IRANI(
			codigo = 4_207_809,
			nome = "IRANI"),
	IRATI(
			codigo = 4_207_858,
			nome = "IRATI"),
	IRINEOPOLIS(
			codigo = 4_207_908,
			nome = "IRINEÓPOLIS"),
	/**
	 * ITA is the shortest identifier in the table; its nome "ITÁ" still carries the accent, so a
	 * plain equals against "ITA" on nome finds nothing.
	 */
	ITA(
			codigo = 4_208_005,
			nome = "ITÁ"),
	ITAIOPOLIS(
			codigo = 4_208_104,
			nome = "ITAIÓPOLIS"),
	ITAJAI(
			codigo = 4_208_203,
			nome = "ITAJAÍ"),
	ITAPEMA(
			codigo = 4_208_302,
			nome = "ITAPEMA"),
	ITAPIRANGA(
			codigo = 4_208_401,
			nome = "ITAPIRANGA"),
	ITAPOA(
			codigo = 4_208_450,
			nome = "ITAPOÁ"),
	ITUPORANGA(
			codigo = 4_208_500,
			nome = "ITUPORANGA"),
	JABORA(
			codigo = 4_208_609,
			nome = "JABORÁ"),
	JACINTO_MACHADO(
			codigo = 4_208_708,
			nome = "JACINTO MACHADO"),
	JAGUARUNA(
			codigo = 4_208_807,
			nome = "JAGUARUNA"),
	JARAGUA_DO_SUL(
			codigo = 4_208_906,
			nome = "JARAGUÁ DO SUL"),
	JARDINOPOLIS(
			codigo = 4_208_955,
			nome = "JARDINÓPOLIS"),
	JOACABA(
			codigo = 4_209_003,
			nome = "JOAÇABA"),
	JOINVILLE(
			codigo = 4_209_102,
			nome = "JOINVILLE"),
	JOSE_BOITEUX(
			codigo = 4_209_151,
			nome = "JOSÉ BOITEUX"),
	JUPIA(
			codigo = 4_209_177,
			nome = "JUPIÁ"),
	LACERDOPOLIS(
			codigo = 4_209_201,
			nome = "LACERDÓPOLIS"),
	LAGES(
			codigo = 4_209_300,
			nome = "LAGES"),
	LAGUNA(
			codigo = 4_209_409,
			nome = "LAGUNA"),
	LAJEADO_GRANDE(
			codigo = 4_209_458,
			nome = "LAJEADO GRANDE"),
	LAURENTINO(
			codigo = 4_209_508,
			nome = "LAURENTINO"),
	LAURO_MULLER(
			codigo = 4_209_607,
			nome = "LAURO MULLER"),
	LEBON_REGIS(
			codigo = 4_209_706,
			nome = "LEBON RÉGIS"),
	LEOBERTO_LEAL(
			codigo = 4_209_805,
			nome = "LEOBERTO LEAL"),
	LINDOIA_DO_SUL(
			codigo = 4_209_854,
			nome = "LINDÓIA DO SUL"),
	LONTRAS(
			codigo = 4_209_904,
			nome = "LONTRAS"),
	LUIZ_ALVES(
			codigo = 4_210_001,
			nome = "LUIZ ALVES"),
	/**
	 * Codes are not evenly spaced: LUZERNA follows LUIZ_ALVES at 4_210_001 with 4_210_035, so
	 * nothing can compute a constant's position from its codigo, and lookups must compare values.
	 */
	LUZERNA(
			codigo = 4_210_035,
			nome = "LUZERNA"),
	MACIEIRA(
			codigo = 4_210_050,
			nome = "MACIEIRA"),
	MAFRA(
			codigo = 4_210_100,
			nome = "MAFRA"),
	MAJOR_GERCINO(
			codigo = 4_210_209,
			nome = "MAJOR GERCINO"),
	MAJOR_VIEIRA(
			codigo = 4_210_308,
			nome = "MAJOR VIEIRA"),
	MARACAJA(
			codigo = 4_210_407,
			nome = "MARACAJÁ"),
	MARAVILHA(
			codigo = 4_210_506,
			nome = "MARAVILHA"),
	MAREMA(
			codigo = 4_210_555,
			nome = "MAREMA"),
	MASSARANDUBA(
			codigo = 4_210_605,
			nome = "MASSARANDUBA"),
	MATOS_COSTA(
			codigo = 4_210_704,
			nome = "MATOS COSTA"),
	MELEIRO(
			codigo = 4_210_803,
			nome = "MELEIRO"),
	MIRIM_DOCE(
			codigo = 4_210_852,
			nome = "MIRIM DOCE"),
	MODELO(
			codigo = 4_210_902,
			nome = "MODELO"),
	MONDAI(
			codigo = 4_211_009,
			nome = "MONDAÍ"),
	MONTE_CARLO(
			codigo = 4_211_058,
			nome = "MONTE CARLO"),
	MONTE_CASTELO(
			codigo = 4_211_108,
			nome = "MONTE CASTELO"),
	MORRO_DA_FUMACA(
			codigo = 4_211_207,
			nome = "MORRO DA FUMAÇA"),
	MORRO_GRANDE(
			codigo = 4_211_256,
			nome = "MORRO GRANDE"),
	NAVEGANTES(
			codigo = 4_211_306,
			nome = "NAVEGANTES"),
	NOVA_ERECHIM(
			codigo = 4_211_405,
			nome = "NOVA ERECHIM"),
	NOVA_ITABERABA(
			codigo = 4_211_454,
			nome = "NOVA ITABERABA"),
	NOVA_TRENTO(
			codigo = 4_211_504,
			nome = "NOVA TRENTO"),
	NOVA_VENEZA(
			codigo = 4_211_603,
			nome = "NOVA VENEZA"),
	NOVO_HORIZONTE(
			codigo = 4_211_652,
			nome = "NOVO HORIZONTE"),
	ORLEANS(
			codigo = 4_211_702,
			nome = "ORLEANS"),
	OTACILIO_COSTA(
			codigo = 4_211_751,
			nome = "OTACÍLIO COSTA"),
	OURO(
			codigo = 4_211_801,
			nome = "OURO"),
	OURO_VERDE(
			codigo = 4_211_850,
			nome = "OURO VERDE"),
	PAIAL(
			codigo = 4_211_876,
			nome = "PAIAL"),
	PAINEL(
			codigo = 4_211_892,
			nome = "PAINEL"),
	PALHOCA(
			codigo = 4_211_900,
			nome = "PALHOÇA"),
	PALMA_SOLA(
			codigo = 4_212_007,
			nome = "PALMA SOLA"),
	PALMEIRA(
			codigo = 4_212_056,
			nome = "PALMEIRA"),
	PALMITOS(
			codigo = 4_212_106,
			nome = "PALMITOS"),
	PAPANDUVA(
			codigo = 4_212_205,
			nome = "PAPANDUVA"),
	PARAISO(
			codigo = 4_212_239,
			nome = "PARAÍSO"),
	PASSO_DE_TORRES(
			codigo = 4_212_254,
			nome = "PASSO DE TORRES"),
	PASSOS_MAIA(
			codigo = 4_212_270,
			nome = "PASSOS MAIA"),
	PAULO_LOPES(
			codigo = 4_212_304,
			nome = "PAULO LOPES"),
	PEDRAS_GRANDES(
			codigo = 4_212_403,
			nome = "PEDRAS GRANDES"),
	PENHA(
			codigo = 4_212_502,
			nome = "PENHA"),
	PERITIBA(
			codigo = 4_212_601,
			nome = "PERITIBA"),
	PESCARIA_BRAVA(
			codigo = 4_212_650,
			nome = "PESCARIA BRAVA"),
	PETROLANDIA(
			codigo = 4_212_700,
			nome = "PETROLÂNDIA"),
	/**
	 * BALNEARIO_PICARRAS sits among the P entries because its codigo 4_212_809 lies between
	 * PETROLANDIA's 4_212_700 and PINHALZINHO's 4_212_908; placing it beside the other BALNEARIO
	 * constants would break ascending codigo order.
	 */
	BALNEARIO_PICARRAS(
			codigo = 4_212_809,
			nome = "BALNEÁRIO PIÇARRAS"),
	PINHALZINHO(
			codigo = 4_212_908,
			nome = "PINHALZINHO"),
	PINHEIRO_PRETO(
			codigo = 4_213_005,
			nome = "PINHEIRO PRETO"),
	PIRATUBA(
			codigo = 4_213_104,
			nome = "PIRATUBA"),
	PLANALTO_ALEGRE(
			codigo = 4_213_153,
			nome = "PLANALTO ALEGRE"),
	POMERODE(
			codigo = 4_213_203,
			nome = "POMERODE"),
	PONTE_ALTA(
			codigo = 4_213_302,
			nome = "PONTE ALTA"),
	PONTE_ALTA_DO_NORTE(
			codigo = 4_213_351,
			nome = "PONTE ALTA DO NORTE"),
	PONTE_SERRADA(
			codigo = 4_213_401,
			nome = "PONTE SERRADA"),
	PORTO_BELO(
			codigo = 4_213_500,
			nome = "PORTO BELO"),
	PORTO_UNIAO(
			codigo = 4_213_609,
			nome = "PORTO UNIÃO"),
	POUSO_REDONDO(
			codigo = 4_213_708,
			nome = "POUSO REDONDO"),
	PRAIA_GRANDE(
			codigo = 4_213_807,
			nome = "PRAIA GRANDE"),
	PRESIDENTE_CASTELLO_BRANCO(
			codigo = 4_213_906,
			nome = "PRESIDENTE CASTELLO BRANCO"),
	PRESIDENTE_GETULIO(
			codigo = 4_214_003,
			nome = "PRESIDENTE GETÚLIO"),
	PRESIDENTE_NEREU(
			codigo = 4_214_102,
			nome = "PRESIDENTE NEREU"),
	PRINCESA(
			codigo = 4_214_151,
			nome = "PRINCESA"),
	QUILOMBO(
			codigo = 4_214_201,
			nome = "QUILOMBO"),
	RANCHO_QUEIMADO(
			codigo = 4_214_300,
			nome = "RANCHO QUEIMADO"),
	RIO_DAS_ANTAS(
			codigo = 4_214_409,
			nome = "RIO DAS ANTAS"),
	RIO_DO_CAMPO(
			codigo = 4_214_508,
			nome = "RIO DO CAMPO"),
	RIO_DO_OESTE(
			codigo = 4_214_607,
			nome = "RIO DO OESTE"),
	RIO_DOS_CEDROS(
			codigo = 4_214_706,
			nome = "RIO DOS CEDROS"),
	RIO_DO_SUL(
			codigo = 4_214_805,
			nome = "RIO DO SUL"),
	RIO_FORTUNA(
			codigo = 4_214_904,
			nome = "RIO FORTUNA"),
	RIO_NEGRINHO(
			codigo = 4_215_000,
			nome = "RIO NEGRINHO"),
	RIO_RUFINO(
			codigo = 4_215_059,
			nome = "RIO RUFINO"),
	RIQUEZA(
			codigo = 4_215_075,
			nome = "RIQUEZA"),
	RODEIO(
			codigo = 4_215_109,
			nome = "RODEIO"),
	ROMELANDIA(
			codigo = 4_215_208,
			nome = "ROMELÂNDIA"),
	SALETE(
			codigo = 4_215_307,
			nome = "SALETE"),
	SALTINHO(
			codigo = 4_215_356,
			nome = "SALTINHO"),
	SALTO_VELOSO(
			codigo = 4_215_406,
			nome = "SALTO VELOSO"),
	SANGAO(
			codigo = 4_215_455,
			nome = "SANGÃO"),
	SANTA_CECILIA(
			codigo = 4_215_505,
			nome = "SANTA CECÍLIA"),
	SANTA_HELENA(
			codigo = 4_215_554,
			nome = "SANTA HELENA"),
	SANTA_ROSA_DE_LIMA(
			codigo = 4_215_604,
			nome = "SANTA ROSA DE LIMA"),
	SANTA_ROSA_DO_SUL(
			codigo = 4_215_653,
			nome = "SANTA ROSA DO SUL"),
	SANTA_TEREZINHA(
			codigo = 4_215_679,
			nome = "SANTA TEREZINHA"),
	SANTA_TEREZINHA_DO_PROGRESSO(
			codigo = 4_215_687,
			nome = "SANTA TEREZINHA DO PROGRESSO"),
	SANTIAGO_DO_SUL(
			codigo = 4_215_695,
			nome = "SANTIAGO DO SUL"),
	SANTO_AMARO_DA_IMPERATRIZ(
			codigo = 4_215_703,
			nome = "SANTO AMARO DA IMPERATRIZ"),
	/**
	 * SAO_BERNARDINO (4_215_752) is declared before SAO_BENTO_DO_SUL (4_215_802), again keeping
	 * codigo order over alphabetical order.
	 */
	SAO_BERNARDINO(
			codigo = 4_215_752,
			nome = "SÃO BERNARDINO"),
	SAO_BENTO_DO_SUL(
			codigo = 4_215_802,
			nome = "SÃO BENTO DO SUL"),
	SAO_BONIFACIO(
			codigo = 4_215_901,
			nome = "SÃO BONIFÁCIO"),
	SAO_CARLOS(
			codigo = 4_216_008,
			nome = "SÃO CARLOS"),
	SAO_CRISTOVAO_DO_SUL(
			codigo = 4_216_057,
			nome = "SÃO CRISTOVÃO DO SUL"),
	SAO_DOMINGOS(
			codigo = 4_216_107,
			nome = "SÃO DOMINGOS"),
	SAO_FRANCISCO_DO_SUL(
			codigo = 4_216_206,
			nome = "SÃO FRANCISCO DO SUL"),
	/**
	 * Among the SAO_JOAO constants the order is SAO_JOAO_DO_OESTE 4_216_255, SAO_JOAO_BATISTA
	 * 4_216_305, SAO_JOAO_DO_ITAPERIU 4_216_354, then SAO_JOAO_DO_SUL 4_216_404, following codigo
	 * and not the names.
	 */
	SAO_JOAO_DO_OESTE(
			codigo = 4_216_255,
			nome = "SÃO JOÃO DO OESTE"),
	SAO_JOAO_BATISTA(
			codigo = 4_216_305,
			nome = "SÃO JOÃO BATISTA"),
	SAO_JOAO_DO_ITAPERIU(
			codigo = 4_216_354,
			nome = "SÃO JOÃO DO ITAPERIÚ"),
	SAO_JOAO_DO_SUL(
			codigo = 4_216_404,
			nome = "SÃO JOÃO DO SUL"),
	SAO_JOAQUIM(
			codigo = 4_216_503,
			nome = "SÃO JOAQUIM"),
	SAO_JOSE(
			codigo = 4_216_602,
			nome = "SÃO JOSÉ"),
	SAO_JOSE_DO_CEDRO(
			codigo = 4_216_701,
			nome = "SÃO JOSÉ DO CEDRO"),
	SAO_JOSE_DO_CERRITO(
			codigo = 4_216_800,
			nome = "SÃO JOSÉ DO CERRITO"),
	SAO_LOURENCO_DO_OESTE(
			codigo = 4_216_909,
			nome = "SÃO LOURENÇO DO OESTE"),
	SAO_LUDGERO(
			codigo = 4_217_006,
			nome = "SÃO LUDGERO"),
	SAO_MARTINHO(
			codigo = 4_217_105,
			nome = "SÃO MARTINHO"),
	SAO_MIGUEL_DA_BOA_VISTA(
			codigo = 4_217_154,
			nome = "SÃO MIGUEL DA BOA VISTA"),
	SAO_MIGUEL_DO_OESTE(
			codigo = 4_217_204,
			nome = "SÃO MIGUEL DO OESTE"),
	SAO_PEDRO_DE_ALCANTARA(
			codigo = 4_217_253,
			nome = "SÃO PEDRO DE ALCÂNTARA"),
	SAUDADES(
			codigo = 4_217_303,
			nome = "SAUDADES"),
	SCHROEDER(
			codigo = 4_217_402,
			nome = "SCHROEDER"),
	SEARA(
			codigo = 4_217_501,
			nome = "SEARA"),
	SERRA_ALTA(
			codigo = 4_217_550,
			nome = "SERRA ALTA"),
	SIDEROPOLIS(
			codigo = 4_217_600,
			nome = "SIDERÓPOLIS"),
	SOMBRIO(
			codigo = 4_217_709,
			nome = "SOMBRIO"),
	SUL_BRASIL(
			codigo = 4_217_758,
			nome = "SUL BRASIL"),
	TAIO(
			codigo = 4_217_808,
			nome = "TAIÓ"),
	TANGARA(
			codigo = 4_217_907,
			nome = "TANGARÁ"),
	TIGRINHOS(
			codigo = 4_217_956,
			nome = "TIGRINHOS"),
	TIJUCAS(
			codigo = 4_218_004,
			nome = "TIJUCAS"),
	TIMBE_DO_SUL(
			codigo = 4_218_103,
			nome = "TIMBÉ DO SUL"),
	TIMBO(
			codigo = 4_218_202,
			nome = "TIMBÓ"),
	TIMBO_GRANDE(
			codigo = 4_218_251,
			nome = "TIMBÓ GRANDE"),
	TRES_BARRAS(
			codigo = 4_218_301,
			nome = "TRÊS BARRAS"),
	TREVISO(
			codigo = 4_218_350,
			nome = "TREVISO"),
	TREZE_DE_MAIO(
			codigo = 4_218_400,
			nome = "TREZE DE MAIO"),
	TREZE_TILIAS(
			codigo = 4_218_509,
			nome = "TREZE TÍLIAS"),
	TROMBUDO_CENTRAL(
			codigo = 4_218_608,
			nome = "TROMBUDO CENTRAL"),
	TUBARAO(
			codigo = 4_218_707,
			nome = "TUBARÃO"),
	TUNAPOLIS(
			codigo = 4_218_756,
			nome = "TUNÁPOLIS"),
	TURVO(
			codigo = 4_218_806,
			nome = "TURVO"),
	UNIAO_DO_OESTE(
			codigo = 4_218_855,
			nome = "UNIÃO DO OESTE"),
	URUBICI(
			codigo = 4_218_905,
			nome = "URUBICI"),
	URUPEMA(
			codigo = 4_218_954,
			nome = "URUPEMA"),
	URUSSANGA(
			codigo = 4_219_002,
			nome = "URUSSANGA"),
	VARGEAO(
			codigo = 4_219_101,
			nome = "VARGEÃO"),
	VARGEM(
			codigo = 4_219_150,
			nome = "VARGEM"),
	VARGEM_BONITA(
			codigo = 4_219_176,
			nome = "VARGEM BONITA"),
	VIDAL_RAMOS(
			codigo = 4_219_200,
			nome = "VIDAL RAMOS"),
	VIDEIRA(
			codigo = 4_219_309,
			nome = "VIDEIRA"),
	VITOR_MEIRELES(
			codigo = 4_219_358,
			nome = "VITOR MEIRELES"),
	WITMARSUM(
			codigo = 4_219_408,
			nome = "WITMARSUM"),
	XANXERE(
			codigo = 4_219_507,
			nome = "XANXERÊ"),
	XAVANTINA(
			codigo = 4_219_606,
			nome = "XAVANTINA"),
	XAXIM(
			codigo = 4_219_705,
			nome = "XAXIM"),
	ZORTEA(
			codigo = 4_219_853,
			nome = "ZORTÉA"),
	/**
	 * BALNEARIO_RINCAO is the last constant, ordinal 294, with the largest codigo, 4_220_000; the
	 * semicolon after it ends the constant list, which Kotlin requires before the enum's body can
	 * declare the companion object.
	 */
	BALNEARIO_RINCAO(
			codigo = 4_220_000,
			nome = "BALNEÁRIO RINCÃO");

	/**
	 * The companion holds the only lookup the enum offers; it is called on the type, as
	 * SC.findByCod(...), and needs no instance.
	 */
	companion object {
		/**
		 * Walks values() in declaration order and returns the first constant whose codigo equals
		 * the argument, with an inferred return type of SC?. Because every codigo in the table is
		 * distinct, the first match is the only match. For 4_205_407 the scan checks ordinals 0
		 * through 87 and returns FLORIANOPOLIS. For a number not in the table, such as 4_200_000,
		 * zero or a negative value, all 295 constants are compared and the result is null, so
		 * callers must handle null. Each call to values() returns a fresh copy of the constant
		 * array, and the scan is linear in the table size.
		 */
		fun findByCod(codigo: Int) = values().firstOrNull { it.codigo == codigo }
	}
}
