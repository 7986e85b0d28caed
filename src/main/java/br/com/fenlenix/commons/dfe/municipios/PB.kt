/*
 * Maps a fixed set of municipalities to an integer code and an uppercase display name, exposed
 * through the codigo and nome properties that the Municipio interface declares. Each enum constant
 * carries one seven-digit code, every one of which begins with 25, and a name written with
 * Portuguese accents, while the constant identifier itself is plain ASCII. The constants are
 * declared in strictly ascending codigo order, so values() and ordinal follow code order rather
 * than alphabetical order. Turning a raw code back into a constant goes through the companion's
 * findByCod, which scans the constants and yields null for any code not listed here.
 */
package br.com.fenlenix.commons.dfe.municipios

/**
 * Both constructor parameters are vals that override Municipio members, so code holding a plain
 * Municipio reads the same codigo and nome given in each entry below; the values are set once when
 * the enum class loads and cannot change afterwards.
 */
enum class PB(override val codigo: Int, override val nome: String) : Municipio {

    /**
     * Declaration order is ascending by codigo, starting at 2500106 here, then 2500205, and rising
     * to 2517407 at the end. That order is what ordinal, values(), compareTo and EnumSet iteration
     * use, so inserting a constant out of code order changes all of them, and any stored ordinal
     * would then point at a different municipality.
     */
    AGUA_BRANCA(codigo = 2500106, nome = "ÁGUA BRANCA"),
    AGUIAR(codigo = 2500205, nome = "AGUIAR"),
    ALAGOA_GRANDE(codigo = 2500304, nome = "ALAGOA GRANDE"),
    ALAGOA_NOVA(codigo = 2500403, nome = "ALAGOA NOVA"),
    ALAGOINHA(codigo = 2500502, nome = "ALAGOINHA"),
    ALCANTIL(codigo = 2500536, nome = "ALCANTIL"),
    ALGODAO_DE_JANDAIRA(codigo = 2500577, nome = "ALGODÃO DE JANDAÍRA"),
    ALHANDRA(codigo = 2500601, nome = "ALHANDRA"),
    /**
     * Placed by its code 2500700, between ALHANDRA at 2500601 and AMPARO at 2500734, not by its
     * name; new entries keep the list sorted only if they are positioned by codigo in the same
     * way.
     */
    SAO_JOAO_DO_RIO_DO_PEIXE(codigo = 2500700, nome = "SÃO JOÃO DO RIO DO PEIXE"),
    AMPARO(codigo = 2500734, nome = "AMPARO"),
    APARECIDA(codigo = 2500775, nome = "APARECIDA"),
    ARACAGI(codigo = 2500809, nome = "ARAÇAGI"),
    ARARA(codigo = 2500908, nome = "ARARA"),
    ARARUNA(codigo = 2501005, nome = "ARARUNA"),
    AREIA(codigo = 2501104, nome = "AREIA"),
    AREIA_DE_BARAUNAS(codigo = 2501153, nome = "AREIA DE BARAÚNAS"),
    AREIAL(codigo = 2501203, nome = "AREIAL"),
    AROEIRAS(codigo = 2501302, nome = "AROEIRAS"),
    ASSUNCAO(codigo = 2501351, nome = "ASSUNÇÃO"),
    BAIA_DA_TRAICAO(codigo = 2501401, nome = "BAÍA DA TRAIÇÃO"),
    BANANEIRAS(codigo = 2501500, nome = "BANANEIRAS"),
    BARAUNA(codigo = 2501534, nome = "BARAÚNA"),
    BARRA_DE_SANTANA(codigo = 2501575, nome = "BARRA DE SANTANA"),
    BARRA_DE_SANTA_ROSA(codigo = 2501609, nome = "BARRA DE SANTA ROSA"),
    BARRA_DE_SAO_MIGUEL(codigo = 2501708, nome = "BARRA DE SÃO MIGUEL"),
    BAYEUX(codigo = 2501807, nome = "BAYEUX"),
    BELEM(codigo = 2501906, nome = "BELÉM"),
    BELEM_DO_BREJO_DO_CRUZ(codigo = 2502003, nome = "BELÉM DO BREJO DO CRUZ"),
    BERNARDINO_BATISTA(codigo = 2502052, nome = "BERNARDINO BATISTA"),
    BOA_VENTURA(codigo = 2502102, nome = "BOA VENTURA"),
    BOA_VISTA(codigo = 2502151, nome = "BOA VISTA"),
    BOM_JESUS(codigo = 2502201, nome = "BOM JESUS"),
    BOM_SUCESSO(codigo = 2502300, nome = "BOM SUCESSO"),
    BONITO_DE_SANTA_FE(codigo = 2502409, nome = "BONITO DE SANTA FÉ"),
    BOQUEIRAO(codigo = 2502508, nome = "BOQUEIRÃO"),
    /**
     * Sits among the B names for the same reason: 2502607 falls between BOQUEIRAO at 2502508 and
     * BORBOREMA at 2502706.
     */
    IGARACY(codigo = 2502607, nome = "IGARACY"),
    BORBOREMA(codigo = 2502706, nome = "BORBOREMA"),
    BREJO_DO_CRUZ(codigo = 2502805, nome = "BREJO DO CRUZ"),
    BREJO_DOS_SANTOS(codigo = 2502904, nome = "BREJO DOS SANTOS"),
    CAAPORA(codigo = 2503001, nome = "CAAPORÃ"),
    CABACEIRAS(codigo = 2503100, nome = "CABACEIRAS"),
    CABEDELO(codigo = 2503209, nome = "CABEDELO"),
    CACHOEIRA_DOS_INDIOS(codigo = 2503308, nome = "CACHOEIRA DOS ÍNDIOS"),
    CACIMBA_DE_AREIA(codigo = 2503407, nome = "CACIMBA DE AREIA"),
    CACIMBA_DE_DENTRO(codigo = 2503506, nome = "CACIMBA DE DENTRO"),
    CACIMBAS(codigo = 2503555, nome = "CACIMBAS"),
    CAICARA(codigo = 2503605, nome = "CAIÇARA"),
    CAJAZEIRAS(codigo = 2503704, nome = "CAJAZEIRAS"),
    CAJAZEIRINHAS(codigo = 2503753, nome = "CAJAZEIRINHAS"),
    CALDAS_BRANDAO(codigo = 2503803, nome = "CALDAS BRANDÃO"),
    CAMALAU(codigo = 2503902, nome = "CAMALAÚ"),
    CAMPINA_GRANDE(codigo = 2504009, nome = "CAMPINA GRANDE"),
    CAPIM(codigo = 2504033, nome = "CAPIM"),
    CARAUBAS(codigo = 2504074, nome = "CARAÚBAS"),
    CARRAPATEIRA(codigo = 2504108, nome = "CARRAPATEIRA"),
    CASSERENGUE(codigo = 2504157, nome = "CASSERENGUE"),
    CATINGUEIRA(codigo = 2504207, nome = "CATINGUEIRA"),
    CATOLE_DO_ROCHA(codigo = 2504306, nome = "CATOLÉ DO ROCHA"),
    CATURITE(codigo = 2504355, nome = "CATURITÉ"),
    CONCEICAO(codigo = 2504405, nome = "CONCEIÇÃO"),
    CONDADO(codigo = 2504504, nome = "CONDADO"),
    CONDE(codigo = 2504603, nome = "CONDE"),
    CONGO(codigo = 2504702, nome = "CONGO"),
    COREMAS(codigo = 2504801, nome = "COREMAS"),
    COXIXOLA(codigo = 2504850, nome = "COXIXOLA"),
    CRUZ_DO_ESPIRITO_SANTO(codigo = 2504900, nome = "CRUZ DO ESPÍRITO SANTO"),
    CUBATI(codigo = 2505006, nome = "CUBATI"),
    CUITE(codigo = 2505105, nome = "CUITÉ"),
    CUITEGI(codigo = 2505204, nome = "CUITEGI"),
    CUITE_DE_MAMANGUAPE(codigo = 2505238, nome = "CUITÉ DE MAMANGUAPE"),
    CURRAL_DE_CIMA(codigo = 2505279, nome = "CURRAL DE CIMA"),
    CURRAL_VELHO(codigo = 2505303, nome = "CURRAL VELHO"),
    DAMIAO(codigo = 2505352, nome = "DAMIÃO"),
    DESTERRO(codigo = 2505402, nome = "DESTERRO"),
    /**
     * Code 2505501 lies between DESTERRO at 2505402 and DIAMANTE at 2505600, which is why this V
     * name appears inside the D block.
     */
    VISTA_SERRANA(codigo = 2505501, nome = "VISTA SERRANA"),
    DIAMANTE(codigo = 2505600, nome = "DIAMANTE"),
    DONA_INES(codigo = 2505709, nome = "DONA INÊS"),
    DUAS_ESTRADAS(codigo = 2505808, nome = "DUAS ESTRADAS"),
    EMAS(codigo = 2505907, nome = "EMAS"),
    ESPERANCA(codigo = 2506004, nome = "ESPERANÇA"),
    FAGUNDES(codigo = 2506103, nome = "FAGUNDES"),
    FREI_MARTINHO(codigo = 2506202, nome = "FREI MARTINHO"),
    GADO_BRAVO(codigo = 2506251, nome = "GADO BRAVO"),
    GUARABIRA(codigo = 2506301, nome = "GUARABIRA"),
    GURINHEM(codigo = 2506400, nome = "GURINHÉM"),
    GURJAO(codigo = 2506509, nome = "GURJÃO"),
    IBIARA(codigo = 2506608, nome = "IBIARA"),
    IMACULADA(codigo = 2506707, nome = "IMACULADA"),
    INGA(codigo = 2506806, nome = "INGÁ"),
    ITABAIANA(codigo = 2506905, nome = "ITABAIANA"),
    ITAPORANGA(codigo = 2507002, nome = "ITAPORANGA"),
    ITAPOROROCA(codigo = 2507101, nome = "ITAPOROROCA"),
    ITATUBA(codigo = 2507200, nome = "ITATUBA"),
    JACARAU(codigo = 2507309, nome = "JACARAÚ"),
    JERICO(codigo = 2507408, nome = "JERICÓ"),
    JOAO_PESSOA(codigo = 2507507, nome = "JOÃO PESSOA"),
    JUAREZ_TAVORA(codigo = 2507606, nome = "JUAREZ TÁVORA"),
    JUAZEIRINHO(codigo = 2507705, nome = "JUAZEIRINHO"),
    JUNCO_DO_SERIDO(codigo = 2507804, nome = "JUNCO DO SERIDÓ"),
    JURIPIRANGA(codigo = 2507903, nome = "JURIPIRANGA"),
    JURU(codigo = 2508000, nome = "JURU"),
    LAGOA(codigo = 2508109, nome = "LAGOA"),
    LAGOA_DE_DENTRO(codigo = 2508208, nome = "LAGOA DE DENTRO"),
    LAGOA_SECA(codigo = 2508307, nome = "LAGOA SECA"),
    LASTRO(codigo = 2508406, nome = "LASTRO"),
    LIVRAMENTO(codigo = 2508505, nome = "LIVRAMENTO"),
    LOGRADOURO(codigo = 2508554, nome = "LOGRADOURO"),
    LUCENA(codigo = 2508604, nome = "LUCENA"),
    /**
     * name() returns the ASCII identifier MAE_DAGUA, while nome returns MÃE DÁGUA with accents and
     * spaces. Code that needs the display text must read nome, and anything that stores a constant
     * by name() relies on these identifiers staying exactly as spelled.
     */
    MAE_DAGUA(codigo = 2508703, nome = "MÃE DÁGUA"),
    MALTA(codigo = 2508802, nome = "MALTA"),
    MAMANGUAPE(codigo = 2508901, nome = "MAMANGUAPE"),
    MANAIRA(codigo = 2509008, nome = "MANAÍRA"),
    MARCACAO(codigo = 2509057, nome = "MARCAÇÃO"),
    MARI(codigo = 2509107, nome = "MARI"),
    MARIZOPOLIS(codigo = 2509156, nome = "MARIZÓPOLIS"),
    MASSARANDUBA(codigo = 2509206, nome = "MASSARANDUBA"),
    MATARACA(codigo = 2509305, nome = "MATARACA"),
    MATINHAS(codigo = 2509339, nome = "MATINHAS"),
    MATO_GROSSO(codigo = 2509370, nome = "MATO GROSSO"),
    MATUREIA(codigo = 2509396, nome = "MATURÉIA"),
    MOGEIRO(codigo = 2509404, nome = "MOGEIRO"),
    MONTADAS(codigo = 2509503, nome = "MONTADAS"),
    MONTE_HOREBE(codigo = 2509602, nome = "MONTE HOREBE"),
    MONTEIRO(codigo = 2509701, nome = "MONTEIRO"),
    MULUNGU(codigo = 2509800, nome = "MULUNGU"),
    NATUBA(codigo = 2509909, nome = "NATUBA"),
    NAZAREZINHO(codigo = 2510006, nome = "NAZAREZINHO"),
    NOVA_FLORESTA(codigo = 2510105, nome = "NOVA FLORESTA"),
    NOVA_OLINDA(codigo = 2510204, nome = "NOVA OLINDA"),
    NOVA_PALMEIRA(codigo = 2510303, nome = "NOVA PALMEIRA"),
    OLHO_DAGUA(codigo = 2510402, nome = "OLHO DÁGUA"),
    OLIVEDOS(codigo = 2510501, nome = "OLIVEDOS"),
    OURO_VELHO(codigo = 2510600, nome = "OURO VELHO"),
    PARARI(codigo = 2510659, nome = "PARARI"),
    PASSAGEM(codigo = 2510709, nome = "PASSAGEM"),
    PATOS(codigo = 2510808, nome = "PATOS"),
    PAULISTA(codigo = 2510907, nome = "PAULISTA"),
    PEDRA_BRANCA(codigo = 2511004, nome = "PEDRA BRANCA"),
    PEDRA_LAVRADA(codigo = 2511103, nome = "PEDRA LAVRADA"),
    PEDRAS_DE_FOGO(codigo = 2511202, nome = "PEDRAS DE FOGO"),
    PIANCO(codigo = 2511301, nome = "PIANCÓ"),
    PICUI(codigo = 2511400, nome = "PICUÍ"),
    PILAR(codigo = 2511509, nome = "PILAR"),
    PILOES(codigo = 2511608, nome = "PILÕES"),
    PILOEZINHOS(codigo = 2511707, nome = "PILÕEZINHOS"),
    PIRPIRITUBA(codigo = 2511806, nome = "PIRPIRITUBA"),
    PITIMBU(codigo = 2511905, nome = "PITIMBU"),
    POCINHOS(codigo = 2512002, nome = "POCINHOS"),
    POCO_DANTAS(codigo = 2512036, nome = "POÇO DANTAS"),
    POCO_DE_JOSE_DE_MOURA(codigo = 2512077, nome = "POÇO DE JOSÉ DE MOURA"),
    POMBAL(codigo = 2512101, nome = "POMBAL"),
    PRATA(codigo = 2512200, nome = "PRATA"),
    PRINCESA_ISABEL(codigo = 2512309, nome = "PRINCESA ISABEL"),
    PUXINANA(codigo = 2512408, nome = "PUXINANÃ"),
    QUEIMADAS(codigo = 2512507, nome = "QUEIMADAS"),
    QUIXABA(codigo = 2512606, nome = "QUIXABA"),
    REMIGIO(codigo = 2512705, nome = "REMÍGIO"),
    /**
     * Ordered by code 2512721, between REMIGIO at 2512705 and RIACHAO at 2512747, so it breaks the
     * alphabetical run of R names.
     */
    PEDRO_REGIS(codigo = 2512721, nome = "PEDRO RÉGIS"),
    RIACHAO(codigo = 2512747, nome = "RIACHÃO"),
    RIACHAO_DO_BACAMARTE(codigo = 2512754, nome = "RIACHÃO DO BACAMARTE"),
    RIACHAO_DO_POCO(codigo = 2512762, nome = "RIACHÃO DO POÇO"),
    RIACHO_DE_SANTO_ANTONIO(codigo = 2512788, nome = "RIACHO DE SANTO ANTÔNIO"),
    RIACHO_DOS_CAVALOS(codigo = 2512804, nome = "RIACHO DOS CAVALOS"),
    RIO_TINTO(codigo = 2512903, nome = "RIO TINTO"),
    SALGADINHO(codigo = 2513000, nome = "SALGADINHO"),
    SALGADO_DE_SAO_FELIX(codigo = 2513109, nome = "SALGADO DE SÃO FÉLIX"),
    SANTA_CECILIA(codigo = 2513158, nome = "SANTA CECÍLIA"),
    SANTA_CRUZ(codigo = 2513208, nome = "SANTA CRUZ"),
    SANTA_HELENA(codigo = 2513307, nome = "SANTA HELENA"),
    SANTA_INES(codigo = 2513356, nome = "SANTA INÊS"),
    SANTA_LUZIA(codigo = 2513406, nome = "SANTA LUZIA"),
    SANTANA_DE_MANGUEIRA(codigo = 2513505, nome = "SANTANA DE MANGUEIRA"),
    SANTANA_DOS_GARROTES(codigo = 2513604, nome = "SANTANA DOS GARROTES"),
    /**
     * Code 2513653 places this entry between SANTANA_DOS_GARROTES at 2513604 and SANTA_RITA at
     * 2513703, inside the S block rather than among the J names.
     */
    JOCA_CLAUDINO(codigo = 2513653, nome = "JOCA CLAUDINO"),
    SANTA_RITA(codigo = 2513703, nome = "SANTA RITA"),
    SANTA_TERESINHA(codigo = 2513802, nome = "SANTA TERESINHA"),
    SANTO_ANDRE(codigo = 2513851, nome = "SANTO ANDRÉ"),
    SAO_BENTO(codigo = 2513901, nome = "SÃO BENTO"),
    SAO_BENTINHO(codigo = 2513927, nome = "SÃO BENTINHO"),
    SAO_DOMINGOS_DO_CARIRI(codigo = 2513943, nome = "SÃO DOMINGOS DO CARIRI"),
    SAO_DOMINGOS(codigo = 2513968, nome = "SÃO DOMINGOS"),
    SAO_FRANCISCO(codigo = 2513984, nome = "SÃO FRANCISCO"),
    SAO_JOAO_DO_CARIRI(codigo = 2514008, nome = "SÃO JOÃO DO CARIRI"),
    SAO_JOAO_DO_TIGRE(codigo = 2514107, nome = "SÃO JOÃO DO TIGRE"),
    SAO_JOSE_DA_LAGOA_TAPADA(codigo = 2514206, nome = "SÃO JOSÉ DA LAGOA TAPADA"),
    SAO_JOSE_DE_CAIANA(codigo = 2514305, nome = "SÃO JOSÉ DE CAIANA"),
    SAO_JOSE_DE_ESPINHARAS(codigo = 2514404, nome = "SÃO JOSÉ DE ESPINHARAS"),
    SAO_JOSE_DOS_RAMOS(codigo = 2514453, nome = "SÃO JOSÉ DOS RAMOS"),
    SAO_JOSE_DE_PIRANHAS(codigo = 2514503, nome = "SÃO JOSÉ DE PIRANHAS"),
    SAO_JOSE_DE_PRINCESA(codigo = 2514552, nome = "SÃO JOSÉ DE PRINCESA"),
    SAO_JOSE_DO_BONFIM(codigo = 2514602, nome = "SÃO JOSÉ DO BONFIM"),
    SAO_JOSE_DO_BREJO_DO_CRUZ(codigo = 2514651, nome = "SÃO JOSÉ DO BREJO DO CRUZ"),
    SAO_JOSE_DO_SABUGI(codigo = 2514701, nome = "SÃO JOSÉ DO SABUGI"),
    SAO_JOSE_DOS_CORDEIROS(codigo = 2514800, nome = "SÃO JOSÉ DOS CORDEIROS"),
    SAO_MAMEDE(codigo = 2514909, nome = "SÃO MAMEDE"),
    SAO_MIGUEL_DE_TAIPU(codigo = 2515005, nome = "SÃO MIGUEL DE TAIPU"),
    SAO_SEBASTIAO_DE_LAGOA_DE_ROCA(codigo = 2515104, nome = "SÃO SEBASTIÃO DE LAGOA DE ROÇA"),
    SAO_SEBASTIAO_DO_UMBUZEIRO(codigo = 2515203, nome = "SÃO SEBASTIÃO DO UMBUZEIRO"),
    /**
     * Code 2515302 falls between SAO_SEBASTIAO_DO_UMBUZEIRO at 2515203 and SAO_VICENTE_DO_SERIDO
     * at 2515401, so this entry splits the SAO names.
     */
    SAPE(codigo = 2515302, nome = "SAPÉ"),
    SAO_VICENTE_DO_SERIDO(codigo = 2515401, nome = "SÃO VICENTE DO SERIDÓ"),
    SERRA_BRANCA(codigo = 2515500, nome = "SERRA BRANCA"),
    SERRA_DA_RAIZ(codigo = 2515609, nome = "SERRA DA RAIZ"),
    SERRA_GRANDE(codigo = 2515708, nome = "SERRA GRANDE"),
    SERRA_REDONDA(codigo = 2515807, nome = "SERRA REDONDA"),
    SERRARIA(codigo = 2515906, nome = "SERRARIA"),
    SERTAOZINHO(codigo = 2515930, nome = "SERTÃOZINHO"),
    SOBRADO(codigo = 2515971, nome = "SOBRADO"),
    SOLANEA(codigo = 2516003, nome = "SOLÂNEA"),
    SOLEDADE(codigo = 2516102, nome = "SOLEDADE"),
    SOSSEGO(codigo = 2516151, nome = "SOSSÊGO"),
    SOUSA(codigo = 2516201, nome = "SOUSA"),
    SUME(codigo = 2516300, nome = "SUMÉ"),
    TACIMA(codigo = 2516409, nome = "TACIMA"),
    TAPEROA(codigo = 2516508, nome = "TAPEROÁ"),
    TAVARES(codigo = 2516607, nome = "TAVARES"),
    TEIXEIRA(codigo = 2516706, nome = "TEIXEIRA"),
    TENORIO(codigo = 2516755, nome = "TENÓRIO"),
    TRIUNFO(codigo = 2516805, nome = "TRIUNFO"),
    UIRAUNA(codigo = 2516904, nome = "UIRAÚNA"),
    UMBUZEIRO(codigo = 2517001, nome = "UMBUZEIRO"),
    VARZEA(codigo = 2517100, nome = "VÁRZEA"),
    VIEIROPOLIS(codigo = 2517209, nome = "VIEIRÓPOLIS"),
    /**
     * The last constant, holding the highest code in the list. The semicolon ends the constant
     * list and is required because the enum body goes on with the companion object.
     */
    ZABELE(codigo = 2517407, nome = "ZABELÊ");

    /**
     * Holds the lookup so callers can write PB.findByCod(...) on the type itself, without first
     * having a constant in hand.
     */
    companion object {

        /**
         * Runs a linear scan over all 223 constants in declaration order and returns the first one
         * whose codigo equals the argument, or null when none does. Because the codes strictly
         * ascend, no two constants share a code, so the first match is the only match. For
         * example, findByCod(2507507) returns JOAO_PESSOA. In contrast, findByCod(2517300) returns
         * null even though it lies inside the listed range, because no entry declares it, and 0 or
         * any negative number likewise returns null. Callers must handle that null before reading
         * codigo or nome.
         */
        fun findByCod(codigo: Int): PB? = values().find { it.codigo == codigo }
    }
}
