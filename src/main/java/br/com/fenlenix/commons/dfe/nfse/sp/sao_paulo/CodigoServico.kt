/*
 * Holds a fixed table of service codes, each constant pairing an integer codigo with a Portuguese
 * descricao and a Double aliquota, plus one lookup that maps an integer back to its constant. Data
 * flows in one direction: a caller passes an Int to findByCod, which walks every constant in
 * declaration order and returns the first whose codigo matches, or null when none does. The table
 * carries no mutable state; the JVM creates all constants once, when the enum class is
 * initialised, and every caller sees the same instances. The whole type is marked deprecated, and
 * its message names a same-named enum in another package.
 */
package br.com.fenlenix.commons.dfe.nfse.sp.sao_paulo

/**
 * With only a message and no level, Kotlin applies DeprecationLevel.WARNING, so every use still
 * compiles but is flagged. No ReplaceWith is given, so an IDE offers no automatic rewrite to the
 * type named in the message. Callers must switch by hand.
 */
@Deprecated("Usar br.com.fenlenix.commons.dfe.model.nfse.sp.sao_paulo.CodigoServico")
enum class CodigoServico(
    val codigo: Int,
    val descricao: String,
    val aliquota: Double,
) {
    /**
     * Every constant passes three constructor values that become read-only properties: codigo is
     * the integer that findByCod matches on, descricao is free text stored exactly as written, and
     * aliquota is a Double. Across the whole table aliquota takes only four distinct values: 0.0,
     * 2.0, 2.9 and 5.0. The name repeats the code number, but findByCod reads the codigo field,
     * never the name. Renaming a constant therefore leaves lookups unchanged, though it would
     * break Enum.valueOf calls and anything that stored the name.
     */
    COD_2660(2660, "Análise e desenvolvimento de sistemas", 2.9),
    COD_2668(2668, "Programação", 2.9),
    COD_2684(2684, "Processamento de dados e congêneres", 2.9),
    COD_2692(2692, "Elaboração de programas de computadores (software), inclusive de jogos eletrônicos", 2.9),
    COD_2800(2800, "Licenciamento ou cessão de direito de uso de programas de computação, inclusive distribuição", 2.9),
    COD_2881(2881, "Assessoria e consultoria em informática", 2.9),
    COD_2919(2919, "Suporte técnico em informática, inclusive instalação, configuração e manutenção de programas de computação e bancos de dados", 2.9),
    COD_2935(2935, "Planejamento, confecção, manutenção e atualização de páginas eletrônicas", 2.9),
    /**
     * COD_2962 is declared before COD_2961, so the table is not sorted by codigo. findByCod does
     * not depend on numeric order. Ordinals and the order of values() follow declaration order,
     * however, so moving or inserting entries shifts the ordinal of every constant declared after
     * the change.
     */
    COD_2962(2962, "Disponibilização, sem cessão definitiva, de conteúdos de áudio por meio da internet (exceto a distribuição de conteúdos pelas prestadoras de Serviço de Acesso Condicionado, de que trata a Lei Federal nº 12.485, de 12 de setembro de 2011, sujeita ao ICMS)", 2.9),
    COD_2961(2961, "Disponibilização, sem cessão definitiva, de conteúdos de imagem e texto por meio da internet, respeitada a imunidade de livros, jornais e periódicos (exceto a distribuição de conteúdos pelas prestadoras de Serviço de Acesso Condicionado, de que trata a Lei Federal nº 12.485, de 12 de setembro de 2011, sujeita ao ICMS)", 2.9),
    /**
     * This entry ends the run of 2.9 values that starts at COD_2660: findByCod(3085)?.aliquota
     * yields 2.0, while findByCod(2660)?.aliquota yields 2.9.
     */
    COD_3085(3085, "Serviços de pesquisas e desenvolvimento de qualquer natureza", 2.0),
    /**
     * Codes jump from 3085 to 7765 here and back down to 4030 a few entries later. Entries are
     * grouped by the kind of service in their descricao, not by number. Any new code can go
     * anywhere in the list without affecting lookup.
     */
    COD_7765(7765, "Cessão de direito de uso de marcas e de sinais de propaganda", 5.0),
    COD_7773(7773, "Exploração de salões de festas, centro de convenções, escritórios virtuais, stands, quadras esportivas, estádios, ginásios, auditórios, casas de espetáculos, parques de diversões, canchas e congêneres, para realização de eventos ou negócios de qualquer natureza", 5.0),
    COD_7790(7790, "Locação, sublocação, arrendamento, direito de passagem ou permissão de uso, compartilhado ou não, de ferrovia, rodovia, postes, cabos, dutos e condutos de qualquer natureza", 5.0),
    COD_7803(7803, "Cessão de andaimes, palcos, coberturas e outras estruturas de uso temporário", 5.0),
    COD_4030(4030, "Medicina e biomedicina", 2.0),
    /**
     * This is the first constant whose descricao ends with "(regime especial – sociedade)". Every
     * such constant in the table has aliquota 0.0, while its plain counterpart carries a non-zero
     * rate. Worked pair: findByCod(4030)?.aliquota gives 2.0 and findByCod(4111)?.aliquota gives
     * 0.0. The two descriptions differ only by that suffix.
     */
    COD_4111(4111, "Medicina e biomedicina (regime especial – sociedade)", 0.0),
    COD_4138(4138, "Análises clínicas, patologia, eletricidade médica, radioterapia, quimioterapia, ultra-sonografia, ressonância magnética, radiologia, tomografia e congêneres", 2.0),
    /**
     * Same pattern as COD_4111, applied to the imaging and lab group: COD_4138 has 2.0 and this
     * suffixed twin has 0.0. Callers that need to tell the two apart can only use codigo or the
     * descricao text, because the enum has no separate flag for the special regime.
     */
    COD_4154(4154, "Análises clínicas, patologia, eletricidade médica, radioterapia, quimioterapia, ultra-sonografia, ressonância magnética, radiologia, tomografia e congêneres (regime especial – sociedade)", 0.0),
    /**
     * COD_5576 sits inside the 4000s block because its descricao belongs to the medical group.
     * Placement is thematic, as with COD_5584 further down among the care-home entries.
     */
    COD_5576(5576, "Patologia e eletricidade médica", 2.0),
    COD_4170(4170, "Laboratórios", 2.0),
    COD_4189(4189, "Hospitais", 2.0),
    COD_4197(4197, "Clínicas e sanatórios", 2.0),
    COD_4219(4219, "Ambulatórios e prontos socorros", 2.0),
    COD_4235(4235, "Casas de saúde, manicômios e congêneres", 2.0),
    COD_4251(4251, "Instrumentação cirúrgica", 2.0),
    COD_4260(4260, "Acupuntura", 2.0),
    COD_4316(4316, "Enfermagem, inclusive serviços auxiliares", 2.0),
    /**
     * Another 0.0 twin: COD_4316 (2.0) and COD_4359 (0.0). The health block continues this
     * alternation for physiotherapy, speech therapy, occupational therapy, obstetrics, dentistry,
     * orthoptics, prostheses and psychology.
     */
    COD_4359(4359, "Enfermagem, inclusive serviços auxiliares (regime especial – sociedade)", 0.0),
    COD_4383(4383, "Serviços farmacêuticos", 2.0),
    COD_4391(4391, "Fisioterapia", 2.0),
    COD_4430(4430, "Fisioterapia (regime especial – sociedade)", 0.0),
    COD_4472(4472, "Fonoaudiologia", 2.0),
    COD_4502(4502, "Fonoaudiologia (regime especial – sociedade)", 0.0),
    COD_4510(4510, "Terapia ocupacional", 2.0),
    COD_4553(4553, "Terapia ocupacional (regime especial – sociedade)", 0.0),
    COD_4588(4588, "Terapias de qualquer espécie destinadas ao tratamento físico, orgânico e mental, inclusive massoterapia", 2.0),
    COD_4626(4626, "Nutrição", 2.0),
    COD_4634(4634, "Obstetrícia", 2.0),
    COD_4677(4677, "Obstetrícia (regime especial – sociedade)", 0.0),
    COD_4693(4693, "Odontologia", 2.0),
    COD_4731(4731, "Odontologia (regime especial – sociedade)", 0.0),
    COD_4774(4774, "Ortóptica", 2.0),
    COD_4901(4901, "Ortóptica (regime especial – sociedade)", 0.0),
    COD_5037(5037, "Próteses sob encomenda", 2.0),
    COD_5096(5096, "Próteses sob encomenda (regime especial – sociedade)", 0.0),
    COD_5100(5100, "Psicanálise", 2.0),
    COD_5118(5118, "Psicologia", 2.0),
    /**
     * Its descricao reads "Psicologia, clínica ou não" rather than repeating the plain entry's
     * wording "Psicologia" (COD_5118). It still ends with the special-regime suffix and still has
     * 0.0.
     */
    COD_5142(5142, "Psicologia, clínica ou não (regime especial – sociedade)", 0.0),
    COD_5150(5150, "Casas de repouso, de recuperação e congêneres", 2.0),
    COD_5177(5177, "Creches", 2.0),
    COD_5185(5185, "Asilos", 2.0),
    COD_5584(5584, "Casas de recuperação", 2.0),
    COD_5193(5193, "Inseminação artificial, fertilização in vitro e congêneres", 2.0),
    COD_5223(5223, "Bancos de sangue, leite, pele, olhos, óvulos, sêmen e congêneres", 2.0),
    COD_5231(5231, "Coleta de sangue, leite, tecidos, sêmen, órgãos e materiais biológicos de qualquer espécie", 2.0),
    COD_5266(5266, "Unidade de atendimento, assistência ou tratamento móvel e congêneres", 2.0),
    COD_5274(5274, "Planos de medicina de grupo ou individual e convênios para prestação de assistência médica, hospitalar, odontológica e congêneres", 2.0),
    COD_5312(5312, "Outros planos de saúde que se cumpram através de serviços de terceiros contratados, credenciados, cooperados ou apenas pagos pelo operador do plano mediante indicação do beneficiário", 2.0),
    COD_5380(5380, "Medicina veterinária e zootecnia", 2.0),
    /**
     * Veterinary pair: COD_5380 has 2.0 and this suffixed entry has 0.0. The veterinary entries
     * that follow mirror the human-health codes COD_4170 to COD_5266 with "na área veterinária"
     * appended, all at 2.0.
     */
    COD_5410(5410, "Medicina veterinária e zootecnia (regime especial – sociedade)", 0.0),
    COD_5428(5428, "Hospitais, clínicas, ambulatórios, prontos-socorros e congêneres, na área veterinária", 2.0),
    COD_5436(5436, "Laboratórios de análise na área veterinária", 2.0),
    COD_5460(5460, "Inseminação artificial, fertilização in vitro e congêneres, na área veterinária", 2.0),
    COD_5479(5479, "Bancos de sangue e de órgãos e congêneres, na área veterinária", 2.0),
    COD_5495(5495, "Coleta de sangue, leite, tecidos, sêmen, órgãos e materiais biológicos de qualquer espécie, na área veterinária", 2.0),
    COD_5517(5517, "Unidade de atendimento, assistência ou tratamento móvel e congêneres, na área veterinária", 2.0),
    /**
     * COD_8648 is numbered far outside the 5xxx veterinary range yet kept in that block. It
     * carries 2.0, the same as its neighbours.
     */
    COD_8648(8648, "Guarda, tratamento, amestramento, embelezamento, alojamento e congêneres, relativos a animais", 2.0),
    COD_5533(5533, "Planos de atendimento e assistência médico-veterinária", 2.0),
    /**
     * COD_8494 starts a personal-care group at 5.0, directly after the veterinary entries at 2.0.
     * The rate is set per constant, never inherited from neighbouring entries or from a numeric
     * range.
     */
    COD_8494(8494, "Barbearia, cabeleireiros, manicuros, pedicuros e congêneres", 5.0),
    COD_8516(8516, "Esteticistas, tratamento de pele, depilação e congêneres", 5.0),
    COD_8532(8532, "Banhos, duchas, sauna, massagens e congêneres", 5.0),
    /**
     * COD_5657 has 2.0 while the beauty entries on both sides have 5.0. Example:
     * findByCod(5657)?.aliquota is 2.0 but findByCod(8567)?.aliquota is 5.0.
     */
    COD_5657(5657, "Ginástica, dança, esportes, natação, artes marciais e demais atividades físicas", 2.0),
    COD_8567(8567, "Centros de emagrecimento, spa e congêneres", 5.0),
    COD_8658(8658, "Aplicação de tatuagens, piercings e congêneres", 5.0),
    COD_1210(1210, "Paisagismo", 5.0),
    COD_1520(1520, "Engenharia, agronomia, arquitetura, urbanismo e congêneres", 5.0),
    /**
     * Engineering pair at 5.0 and 0.0: findByCod(1520)?.aliquota is 5.0 and
     * findByCod(1546)?.aliquota is 0.0. COD_1589 and COD_1627 below repeat the same split for
     * surveying and geology.
     */
    COD_1546(1546, "Engenharia, agronomia, arquitetura, urbanismo e congêneres (regime especial – sociedade)", 0.0),
    COD_1589(1589, "Agrimensura, geologia e congêneres", 5.0),
    COD_1627(1627, "Agrimensura, geologia e congêneres (regime especial – sociedade)", 0.0),
    /**
     * Several construction descriptions embed a parenthetical exclusion about ICMS. The text is
     * kept verbatim inside descricao, and the rate for the whole entry is still the single
     * aliquota value, 5.0 here.
     */
    COD_1015(1015, "Execução por administração, empreitada ou subempreitada, de obra hidráulica e outras obras semelhantes, incluídas sondagem, perfuração de poços, escavação, drenagem e irrigação (exceto o fornecimento de mercadorias produzidas pelo prestador de serviços fora do local da prestação dos serviços, que fica sujeito ao ICMS)", 5.0),
    COD_1023(1023, "Execução por administração, empreitada ou subempreitada, de obras de construção civil, elétrica ou outras obras semelhantes, e respectivos serviços auxiliares ou complementares, inclusive terraplenagem, pavimentação, concretagem e a instalação e montagem de produtos, peças e equipamentos que se agreguem ao imóvel (exceto o fornecimento de mercadorias produzidas pelo prestador de serviços fora do local da prestação dos serviços, que fica sujeito ao ICMS)", 5.0),
    COD_1694(1694, "Elaboração de planos diretores, estudos de viabilidade, estudos organizacionais e outros, relacionados com obras e serviços de engenharia; elaboração de anteprojetos, projetos básicos e projetos executivos para trabalhos de engenharia", 5.0),
    COD_1031(1031, "Demolição", 5.0),
    COD_1058(1058, "Reparação, conservação e reforma de edifícios, estradas, pontes, portos e congêneres (exceto o fornecimento de mercadorias produzidas pelo prestador dos serviços, fora do local da prestação dos serviços, que fica sujeito ao ICMS)", 5.0),
    COD_1228(1228, "Colocação e instalação de tapetes, carpetes, assoalhos, cortinas, revestimentos de parede, vidros, divisórias, placas de gesso e congêneres, com material fornecido pelo tomador do serviço", 5.0),
    COD_1236(1236, "Recuperação, raspagem, polimento e lustração de pisos e congêneres", 5.0),
    COD_1244(1244, "Calafetação", 5.0),
    COD_1325(1325, "Varrição, coleta, remoção, incineração, tratamento, reciclagem separação e destinação final de lixo, rejeitos e outros resíduos quaisquer", 5.0),
    COD_1384(1384, "Limpeza, manutenção e conservação de vias e logradouros públicos, parques, jardins e congêneres", 5.0),
    /**
     * COD_1406 is the only 2.0 entry in this cleaning and construction block; every other entry
     * from COD_1210 to COD_1872 has 5.0 or, for the two special-regime entries, 0.0.
     */
    COD_1406(1406, "Limpeza, manutenção e conservação de imóveis, chaminés, piscinas e congêneres, inclusive fossas", 2.0),
    COD_1430(1430, "Decoração", 5.0),
    COD_1449(1449, "Jardinagem, inclusive corte e poda de árvores", 5.0),
    COD_1724(1724, "Controle e tratamento de efluentes de qualquer natureza e de agentes físicos, químicos e biológicos", 5.0),
    COD_1465(1465, "Dedetização, desinfecção, desinsetização, imunização, higienização, desratização, pulverização e congêneres", 5.0),
    COD_1740(1740, "Florestamento, reflorestamento, semeadura, adubação e congêneres", 5.0),
    COD_1090(1090, "Escoramento, contenção de encostas e serviços congêneres", 5.0),
    COD_1473(1473, "Limpeza e dragagem de rios, portos, canais, baías, lagos, lagoas, represas, açudes e congêneres", 5.0),
    COD_1805(1805, "Acompanhamento e fiscalização da execução de obras de engenharia, arquitetura e urbanismo", 5.0),
    COD_1821(1821, "Aerofotogrametria (inclusive interpretação), cartografia, mapeamento, levantamentos topográficos, batimétricos, geográficos, geodésicos, geológicos, geofísicos e congêneres", 5.0),
    COD_1864(1864, "Pesquisa, perfuração, cimentação, mergulho, perfilagem, concretação, testemunhagem, pescaria, estimulação e outros serviços relacionados com a exploração e explotação de petróleo, gás natural e de outros recursos minerais", 5.0),
    COD_1872(1872, "Nucleação e bombardeamento de nuvens e congêneres", 5.0),
    /**
     * Education splits by level: COD_5673 (basic schooling) has 2.0, while COD_5690, COD_5711,
     * COD_5738 and COD_5762 have 5.0.
     */
    COD_5673(5673, "Ensino regular pré-escolar, fundamental e médio, inclusive cursos profissionalizantes", 2.0),
    COD_5690(5690, "Ensino superior, cursos de graduação e demais cursos seqüenciais", 5.0),
    COD_5711(5711, "Ensino superior, cursos de pós-graduação, mestrado, doutorado, pós-doutorado", 5.0),
    COD_5738(5738, "Auto-escolas, moto-escolas e congêneres", 5.0),
    COD_5762(5762, "Outros serviços de instrução, treinamento, orientação pedagógica e educacional, avaliação de conhecimentos de qualquer natureza", 5.0),
    COD_7005(7005, "Hospedagem em hotéis e hotelaria marítima", 5.0),
    COD_7013(7013, "Hospedagem em pensões, albergues, pousadas, hospedarias, ocupação por temporada com fornecimento de serviços e congêneres", 5.0),
    COD_7056(7056, "Hospedagem em motéis", 5.0),
    COD_7099(7099, "Hospedagem em apart-service condominiais, flat, apart-hotéis, hotéis residência, residence-service, suite service e congêneres", 5.0),
    COD_7109(7109, "Agenciamento, organização, promoção, intermediação e execução de programas de turismo, passeios, viagens, excursões, hospedagens e congêneres", 5.0),
    /**
     * COD_7109 and COD_7123 have nearly identical descriptions; 7109 adds "Agenciamento" and
     * "intermediação". They carry different rates: findByCod(7109)?.aliquota is 5.0 and
     * findByCod(7123)?.aliquota is 2.0. Picking the wrong one of the pair changes the rate a
     * caller reads.
     */
    COD_7123(7123, "Organização, promoção e execução de programas de turismo, passeios, viagens, excursões, hospedagens e congêneres", 2.0),
    COD_7137(7137, "Guias de turismo", 5.0),
    COD_6050(6050, "Agenciamento, corretagem ou intermediação de planos de previdência privada", 5.0),
    COD_6076(6076, "Agenciamento, corretagem ou intermediação de câmbio", 5.0),
    COD_6084(6084, "Agenciamento ou intermediação de seguros", 5.0),
    COD_6092(6092, "Agenciamento, corretagem ou intermediação de cartões de crédito", 5.0),
    COD_6114(6114, "Agenciamento, corretagem ou intermediação de planos de saúde", 5.0),
    /**
     * Within the brokerage group COD_6130 alone has 2.0. COD_6084, whose descricao also concerns
     * insurance, has 5.0.
     */
    COD_6130(6130, "Corretagem de seguros", 2.0),
    COD_6157(6157, "Agenciamento, corretagem ou intermediação de títulos em geral, valores mobiliários e contratos quaisquer", 5.0),
    COD_6173(6173, "Agenciamento, corretagem ou intermediação de direitos de propriedade industrial (inclusive marcas e patentes), artística ou literária", 5.0),
    COD_6190(6190, "Agenciamento, corretagem ou intermediação de contratos de arrendamento mercantil (leasing)", 5.0),
    COD_6220(6220, "Agenciamento, corretagem ou intermediação de contratos de franquia (franchising)", 5.0),
    COD_6238(6238, "Agenciamento, corretagem ou intermediação de contratos de faturização (factoring)", 5.0),
    COD_6270(6270, "Agenciamento, corretagem ou intermediação de bens, realizados no âmbito de Bolsas de Mercadorias e Futuros, por quaisquer meios", 5.0),
    COD_6297(6297, "Agenciamento, corretagem ou intermediação de bens móveis ou imóveis, não abrangidos em outros itens ou subitens, por quaisquer meios", 5.0),
    COD_6335(6335, "Agenciamento marítimo", 5.0),
    COD_6351(6351, "Agenciamento de notícias", 5.0),
    COD_6394(6394, "Agenciamento de publicidade e propaganda, inclusive o agenciamento de veiculação por quaisquer meios", 5.0),
    COD_6009(6009, "Representação de qualquer natureza, inclusive comercial", 5.0),
    COD_6041(6041, "Distribuição de bens de terceiros", 5.0),
    COD_7811(7811, "Guarda e estacionamento de veículos terrestres automotores", 5.0),
    COD_7838(7838, "Guarda e estacionamento de veículos terrestres automotores, em postos de gasolina", 5.0),
    /**
     * This descricao contains typographic curly quotes, and others contain en dashes and accented
     * letters. Kotlin reads source files as UTF-8, and the strings keep these exact characters. A
     * comparison with text typed using straight quotes or a hyphen will not match.
     */
    COD_7846(7846, "Guarda e estacionamento do tipo “valet service”", 5.0),
    COD_7854(7854, "Guarda e estacionamento de aeronaves e de embarcações", 5.0),
    COD_7870(7870, "Vigilância, segurança ou monitoramento de bens e pessoas", 2.0),
    COD_7897(7897, "Escolta, inclusive de veículos e cargas", 2.0),
    COD_7927(7927, "Armazenamento, depósito, carga, descarga, arrumação e guarda de bens de qualquer espécie", 5.0),
    COD_8052(8052, "Espetáculos teatrais", 2.0),
    /**
     * COD_8274 and COD_8273 both describe a contributor not established in the municipality, yet
     * differ in rate: findByCod(8274)?.aliquota is 2.0 and findByCod(8273)?.aliquota is 5.0.
     * Numbers near each other are not related in rate.
     */
    COD_8274(8274, "Espetáculos teatrais e espetáculos circenses, óperas, ballet, danças, concertos, recitais e congêneres (contribuinte não estabelecido no Município de São Paulo)", 2.0),
    COD_8079(8079, "Exibições cinematográficas", 2.0),
    COD_8273(8273, "Prestação de serviço de Diversões Públicas, prestado por contribuinte não estabelecido no Município de São Paulo", 5.0),
    COD_8087(8087, "Espetáculos circenses", 2.0),
    COD_8095(8095, "Programas de auditório", 5.0),
    COD_8117(8117, "Parques de diversões, centros de lazer e congêneres", 2.0),
    /**
     * COD_8257 is the non-established counterpart of COD_8117. Both have 2.0, so here the
     * establishment distinction appears only in descricao.
     */
    COD_8257(8257, "Parques de diversões, centros de lazer e congêneres (contribuinte não estabelecido no Município de São Paulo)", 2.0),
    COD_8125(8125, "Boates, taxi-dancing, night-club, cabaré, danceteria, casas noturnas, bares noturnos, restaurantes dançantes e outros estabelecimentos de diversão pública com cobrança de couvert artístico e congêneres", 5.0),
    COD_8133(8133, "Shows, bailes, desfiles, festivais e congêneres", 5.0),
    COD_8168(8168, "Óperas, ballet, danças, concertos, recitais e congêneres", 5.0),
    COD_8176(8176, "Feiras, exposições, congressos e congêneres", 5.0),
    COD_8311(8311, "Bilhar por tempo (snooker), bilhar por ficha e pebolim", 5.0),
    COD_8320(8320, "Boliche", 5.0),
    COD_8338(8338, "Divertimento eletrônico, inclusive vitrola automática, cabines privê, computadores, videogames, videokê e demais equipamentos acionados por fichas, cartões, ou quaisquer outros dispositivos", 5.0),
    COD_8354(8354, "Divertimento eletrônico, inclusive vitrola automática, cabines privê, computadores, videogames, videokê e demais equipamentos acionados por fichas, cartões, ou quaisquer outros dispositivos, serviços prestados em estabelecimentos instalados em shopping centers e parques de diversões", 5.0),
    COD_8362(8362, "Máquina Eletronicamente Programável ou outra máquina de entretenimento, com distribuição de prêmios", 5.0),
    COD_8370(8370, "Máquina Eletronicamente Programável ou outra máquina de entretenimento, com distribuição de prêmios, instalada em estabelecimentos do tipo bingo", 5.0),
    COD_8397(8397, "Carteado, dominó, víspora, e outros tipos de diversões com cobrança facultativa de ingresso", 5.0),
    COD_8192(8192, "Corridas e competições de animais", 5.0),
    COD_8206(8206, "Competições esportivas ou de destreza física ou intelectual, com ou sem a participação do espectador", 5.0),
    COD_8281(8281, "Competições esportivas – Grande Prêmio Brasil de Fórmula 1. Quando prestado por contribuinte estabelecido no Município de São Paulo", 2.0),
    /**
     * COD_8281 and COD_8290 differ only in whether the contributor is established in the
     * municipality. Both have 2.0, so aliquota alone cannot separate them; only codigo or
     * descricao can.
     */
    COD_8290(8290, "Competições esportivas – Grande Prêmio Brasil de Fórmula 1. Quando prestado por contribuinte não estabelecido no Município de São Paulo", 2.0),
    COD_8400(8400, "Execução de música, individualmente ou por conjunto", 5.0),
    COD_6777(6777, "Produção, mediante ou sem encomenda prévia, de eventos, espetáculos, entrevistas, shows, ballet, danças, desfiles, bailes, teatros, óperas, concertos, recitais, festivais e congêneres", 5.0),
    COD_8419(8419, "Fornecimento de música para ambientes fechados ou não, mediante transmissão por qualquer processo", 5.0),
    COD_8214(8214, "Desfiles de blocos carnavalescos ou folclóricos, trios elétricos e congêneres", 5.0),
    COD_8230(8230, "Exibição de filmes, entrevistas, musicais, espetáculos, shows, concertos, desfiles, óperas, competições esportivas, de destreza intelectual ou congêneres", 5.0),
    COD_7218(7218, "Recreação e animação, inclusive em festas e eventos de qualquer natureza", 5.0),
    COD_6793(6793, "Fonografia ou gravação de sons, inclusive trucagem, dublagem, mixagem e congêneres", 5.0),
    COD_6807(6807, "Fotografia e cinematografia, inclusive revelação, ampliação, cópia, retocagem, reprodução, trucagem e congêneres (inclusive para televisão)", 5.0),
    COD_6815(6815, "Reprografia, microfilmagem e digitalização", 5.0),
    COD_6940(6940, "Composição gráfica, inclusive composição de impressos gráficos, fotocomposição, clicheria, zincografia, litografia, fotolitografia, estereotipia, serigrafia e outras matrizes de impressão", 2.0),
    COD_6912(6912, "Artes gráficas, tipografia, diagramação, paginação e gravação", 2.0),
    COD_7331(7331, "Lustração de bens móveis", 5.0),
    COD_7366(7366, "Lubrificação, lavagem e limpeza não automáticas de veículos, exceto em postos de gasolina", 5.0),
    COD_7390(7390, "Lubrificação, lavagem e limpeza de veículos, inclusive automáticas, em postos de gasolina", 5.0),
    COD_7412(7412, "Lubrificação, lavagem e limpeza automáticas de veículos, exceto em postos de gasolina", 5.0),
    COD_7439(7439, "Lubrificação, limpeza, revisão de máquinas, aparelhos, equipamentos, motores, elevadores e objetos de qualquer natureza, exceto veículos", 5.0),
    COD_7447(7447, "Carga e recarga de aparelhos, equipamentos e objetos de quaisquer natureza", 5.0),
    COD_7455(7455, "Conserto, restauração, manutenção, conservação e pintura de veículos, exceto os serviços executados por concessionária ou revendedor autorizado (exceto peças e partes empregadas, que ficam sujeitas ao ICMS)", 5.0),
    COD_7471(7471, "Conserto, restauração, manutenção, conservação e pintura de veículos executados por concessionária ou revendedor autorizado (exceto peças e partes empregadas, que ficam sujeitas ao ICMS)", 5.0),
    COD_7498(7498, "Conserto, restauração, manutenção e conservação de máquinas, aparelhos, equipamentos, motores, elevadores ou de quaisquer outros objetos, exceto veículos (exceto peças e partes empregadas, que ficam sujeitas ao ICMS)", 5.0),
    COD_7510(7510, "Blindagemimg", 5.0),
    COD_1880(1880, "Assistência técnica", 5.0),
    COD_7552(7552, "Retífica e recondicionamento de motores (exceto peças e partes empregadas, que ficam sujeitas ao ICMS)", 5.0),
    COD_7560(7560, "Recauchutagem ou regeneração de pneus, borracharia", 5.0),
    COD_7579(7579, "Restauração, recondicionamento, acondicionamento, pintura, beneficiamento, lavagem, secagem, tingimento, galvanoplastia, anodização, corte, recorte, polimento, plastificação e congêneres, de objetos quaisquer", 5.0),
    COD_7285(7285, "Instalação e montagem de aparelhos, máquinas e equipamentos, prestados ao usuário final, exclusivamente com material por ele fornecido", 5.0),
    COD_7315(7315, "Instalação e montagem industrial, prestada ao usuário final, exclusivamente com material por ele fornecido", 5.0),
    COD_6831(6831, "Colocação de molduras e congêneres", 5.0),
    COD_6858(6858, "Encadernação, gravação e douração de livros, revistas e congêneres", 5.0),
    COD_7595(7595, "Alfaiataria, costura e congêneres, quando o material for fornecido pelo usuário final, exceto aviamento", 5.0),
    COD_7617(7617, "Tinturaria e lavanderia", 5.0),
    COD_7633(7633, "Tintureiro individual", 5.0),
    COD_7641(7641, "Tapeçaria e reforma de estofamentos em geral", 5.0),
    COD_7676(7676, "Funilaria e lanternagem, incluindo a pintura", 5.0),
    COD_1104(1104, "Carpintaria e serralheria", 5.0),
    /**
     * Some descricao values end with a period and most do not. The strings are stored and returned
     * as written, so any caller that joins or compares them sees that trailing punctuation.
     */
    COD_7324(7324, "Guincho intramunicipal, guindaste e içamento.", 5.0),
    COD_5771(5771, "Administração de fundos quaisquer", 2.0),
    COD_5800(5800, "Organização e administração de consórcios", 5.0),
    COD_5820(5820, "Administração de cartão de crédito ou débito e congêneres", 2.0),
    COD_5836(5836, "Administração de carteira de clientes", 2.0),
    /**
     * Codes COD_5836 and COD_5837 are consecutive integers. Lookup is by exact equality, so
     * findByCod(5836) and findByCod(5837) return two distinct constants, each with 2.0.
     */
    COD_5837(5837, "Administração de carteira de cheques pré-datados e congêneres", 2.0),
    /**
     * COD_5878 is declared before COD_5870 through COD_5877, another place where declaration order
     * and numeric order disagree. values() and ordinal follow this written order.
     */
    COD_5878(5878, "Abertura de contas em geral, inclusive conta-corrente, conta de investimentos e aplicação e caderneta de poupança, no País e no exterior, bem como a manutenção das referidas contas ativas e inativas", 5.0),
    COD_5870(5870, "Locação e manutenção de cofres particulares, de terminais eletrônicos, de terminais de atendimento e de bens e equipamentos em geral", 5.0),
    COD_5871(5871, "Fornecimento ou emissão de atestados em geral, inclusive atestado de idoneidade, atestado de capacidade financeira e congêneres", 5.0),
    COD_5872(5872, "Cadastro, elaboração de ficha cadastral, renovação cadastral e congêneres, inclusão ou exclusão no Cadastro de Emitentes de Cheques sem Fundos – CCF ou em quaisquer outros bancos cadastrais", 5.0),
    COD_5873(5873, "Emissão, reemissão e fornecimento de avisos, comprovantes e documentos em geral; abono de firmas; coleta e entrega de documentos, bens e valores; comunicação com outra agência ou com a administração central; licenciamento eletrônico de veículos; transferência de veículos; agenciamento fiduciário ou depositário; devolução de bens em custódia", 5.0),
    COD_5874(5874, "Acesso, movimentação, atendimento e consulta a contas em geral, por qualquer meio ou processo, inclusive por telefone, fac-símile, internet e telex, acesso a terminais de atendimento, inclusive vinte e quatro horas; acesso a outro banco e à rede compartilhada; fornecimento de saldo, extrato e demais informações relativas a contas em geral, por qualquer meio ou processo", 5.0),
    COD_5875(5875, "Emissão, reemissão, alteração, cessão, substituição, cancelamento e registro de contrato de crédito; estudo, análise e avaliação de operações de crédito; emissão, concessão, alteração ou contratação de aval, fiança, anuência e congêneres; serviços relativos à abertura de crédito, para quaisquer fins", 5.0),
    COD_5851(5851, "Arrendamento mercantil (leasing) de quaisquer bens, inclusive cessão de direitos e obrigações, substituição de garantia, alteração, cancelamento e registro de contrato, e demais serviços relacionados ao arrendamento mercantil (leasing)", 2.0),
    COD_5876(5876, "Serviços relacionados a cobranças e recebimentos em geral, de títulos quaisquer, de contas ou carnês, de câmbio, de tributos e por conta de terceiros, inclusive os efetuados por meio eletrônico, automático ou por máquinas de atendimento; fornecimento de posição de cobrança, recebimento ou pagamento; emissão de fichas de compensação, impressos e documentos em geral", 5.0),
    COD_5877(5877, "Serviços relacionados a pagamentos em geral, de títulos quaisquer, de contas ou carnês, de câmbio, de tributos e por conta de terceiros, inclusive os efetuados por meio eletrônico, automático ou por máquinas de atendimento; emissão de carnês", 5.0),
    COD_5879(5879, "Devolução de títulos, protesto de títulos, sustação de protesto, manutenção de títulos, reapresentação de títulos, e demais serviços a eles relacionados", 5.0),
    COD_5888(5888, "Custódia em geral, inclusive de títulos e valores mobiliários, realizada pela Bolsa de Valores, Mercadorias e Futuros – BM&FBOVESPA S.A", 2.0),
    /**
     * Custody is split by who provides it: COD_5888, naming the exchange in its descricao, has
     * 2.0, and the general COD_5889 has 5.0. The same split recurs for COD_5890 and COD_5891 and
     * for COD_5892 and COD_5893.
     */
    COD_5889(5889, "Custódia em geral, inclusive de títulos e valores mobiliários", 5.0),
    COD_5881(5881, "Serviços relacionados a operações de câmbio em geral, edição, alteração, prorrogação, cancelamento e baixa de contrato de câmbio; emissão de registro de exportação ou de crédito; cobrança ou depósito no exterior; emissão, fornecimento e cancelamento de cheques de viagem; fornecimento, transferência, cancelamento e demais serviços relativos à carta de crédito de importação, exportação e garantias recebidas; envio e recebimento de mensagens em geral relacionadas a operações de câmbio", 5.0),
    COD_5887(5887, "Fornecimento, emissão, reemissão, renovação e manutenção de cartão magnético, cartão de crédito, cartão de débito, cartão salário e congêneres", 2.0),
    COD_5890(5890, "Compensação de títulos quaisquer; serviços relacionados a depósito, inclusive depósito identificado, a saque de contas quaisquer, por qualquer meio ou processo, inclusive em terminais eletrônicos e de atendimento, realizados pela Bolsa de Valores, Mercadorias e Futuros – BM&FBOVESPA S.A", 2.0),
    COD_5891(5891, "Compensação de cheques e títulos quaisquer; serviços relacionados a depósito, inclusive depósito identificado, a saque de contas quaisquer, por qualquer meio ou processo, inclusive em terminais eletrônicos e de atendimento", 5.0),
    COD_5892(5892, "Emissão, reemissão, liquidação, alteração, cancelamento e baixa de ordens de pagamento, ordens de crédito e similares, por qualquer meio ou processo; serviços relacionados à transferência de valores, dados, fundos, pagamentos e similares, inclusive entre contas em geral, realizados pela Bolsa de Valores, Mercadorias e Futuros – BM&FBOVESPA S.A", 2.0),
    COD_5893(5893, "Emissão, reemissão, liquidação, alteração, cancelamento e baixa de ordens de pagamento, ordens de crédito e similares, por qualquer meio ou processo; serviços relacionados à transferência de valores, dados, fundos, pagamentos e similares, inclusive entre contas em geral", 5.0),
    COD_5885(5885, "Emissão, fornecimento, devolução, sustação, cancelamento e oposição de cheques quaisquer, avulso ou por talão", 5.0),
    COD_5886(5886, "Serviços relacionados a crédito imobiliário, avaliação e vistoria de imóvel ou obra, análise técnica e jurídica, emissão, reemissão, alteração, transferência e renegociação de contrato, emissão e reemissão do termo de quitação e demais serviços relacionados a crédito imobiliário", 5.0),
    COD_2340(2340, "Serviços de transporte coletivo municipal rodoviário, metroviário, ferroviário e aquaviário de passageiros (exceto transporte coletivo de passageiros por ônibus, realizado por concessionários e permissionários do serviço).", 2.0),
    COD_2366(2366, "Transporte por táxi, explorado por pessoa jurídica", 2.0),
    COD_2404(2404, "Transportes escolares.", 2.0),
    COD_2431(2431, "Transporte de pessoas, por qualquer meio, dentro do território do município", 5.0),
    COD_2447(2447, "Transporte de bens ou valores, dentro do território do Município (inclusive trans- porte de veículos).", 5.0),
    COD_3093(3093, "Análises, exames, pesquisas, compilação, fornecimento de informações e coleta de dados de qualquer natureza", 5.0),
    COD_3115(3115, "Assessoria ou consultoria de qualquer natureza, não contida em outros itens desta lista", 5.0),
    COD_3123(3123, "Tradução e interpretação", 5.0),
    COD_3158(3158, "Datilografia, digitação, estenografia, expediente, secretaria em geral, resposta audível (telemarketing), redação, edição, revisão, apoio e infra-estrutura administrativa e congêneres", 5.0),
    COD_1899(1899, "Planejamento, coordenação, programação ou organização técnica, financeira ou administrativa", 5.0),
    COD_6475(6475, "Recrutamento, agenciamento, seleção e colocação de mão-de-obra", 5.0),
    /**
     * Labour services split too: COD_6475 (recruitment and placement) has 5.0 and COD_6491 (supply
     * of labour) has 2.0.
     */
    COD_6491(6491, "Fornecimento de mão-de-obra, mesmo em caráter temporário, inclusive de empregados ou trabalhadores, avulsos ou temporários, contratados pelo prestador de serviço", 2.0),
    COD_2496(2496, "Propaganda e publicidade, inclusive promoção de vendas, planejamento de campanhas ou sistemas de publicidade, elaboração de desenhos, textos e demais materiais publicitários", 5.0),
    COD_6521(6521, "Franquia (franchising)", 5.0),
    COD_1902(1902, "Perícias, laudos, exames técnicos e análises técnicas, inclusive institutos psicotécnicos", 5.0),
    COD_7161(7161, "Planejamento, organização e administração de feiras, exposições, congressos e congêneres", 2.0),
    COD_7196(7196, "Organização de festas e recepções; bufê (exceto o fornecimento de alimentação e bebidas, que fica sujeito ao ICMS)", 5.0),
    /**
     * COD_3210 has 2.0 while the other administration entries around it, COD_3204, COD_3212 and
     * COD_5894, have 5.0.
     */
    COD_3210(3210, "Administração de benefícios relativos a planos de assistência à saúde.", 2.0),
    COD_3204(3204, "Administração de bens e negócios em geral, inclusive de terceiros, exceto imóveis", 5.0),
    COD_3212(3212, "Administração de imóveis", 5.0),
    COD_5894(5894, "Administração de distribuição de co-seguros", 5.0),
    COD_6530(6530, "Leilão e congêneres", 5.0),
    COD_3220(3220, "Advocacia", 5.0),
    /**
     * Legal services follow the special-regime pattern: COD_3220 has 5.0 and COD_3379 has 0.0.
     * Auditing repeats it with COD_3395 and COD_3433 just below.
     */
    COD_3379(3379, "Advocacia (regime especial – sociedade)", 0.0),
    COD_3387(3387, "Arbitragem de qualquer espécie, inclusive jurídica", 5.0),
    COD_3395(3395, "Auditoria", 5.0),
    COD_3433(3433, "Auditoria (regime especial – sociedade)", 0.0),
    COD_2038(2038, "Análise de organização e métodos", 5.0),
    COD_3450(3450, "Atuária e cálculos técnicos de qualquer natureza", 5.0),
    COD_3476(3476, "Contabilidade, inclusive serviços técnicos e auxiliares", 5.0),
    /**
     * COD_3620 and COD_3700 are special-regime entries at 0.0. Their wording does not repeat the
     * descricao of the 5.0 entries next to them (COD_3476 and COD_3654), so the pairing is by
     * subject rather than identical text.
     */
    COD_3620(3620, "Contador, técnico em contabilidade, guarda-livros e congêneres (regime especial – sociedade)", 0.0),
    COD_3654(3654, "Consultoria e assessoria econômica ou financeira", 5.0),
    COD_3700(3700, "Economistas (regime especial – sociedade)", 0.0),
    COD_3719(3719, "Estatística", 5.0),
    COD_6564(6564, "Cobranças e recebimentos por conta de terceiros, protestos de títulos, sustação de protestos, devolução de títulos não pagos, manutenção de títulos vencidos, fornecimentos de posição de cobrança ou recebimento e outros serviços correlatos (exceto serviços de instituições financeiras)", 5.0),
    COD_3743(3743, "Assessoria, análise, avaliação, atendimento, consulta, cadastro, seleção, gerenciamento de informações, administração de contas a receber ou a pagar e em geral, relacionados a operações de faturização (factoring)", 5.0),
    COD_3751(3751, "Apresentação de palestras, conferências, seminários e congêneres", 5.0),
    /**
     * COD_2498 is the only constant with 2.9 outside the block that opens the table (COD_2660 to
     * COD_2961). It is declared far from that block, among 5.0 entries.
     */
    COD_2498(2498, "Inserção de textos, desenhos e outros materiais de propaganda e publicidade, em qualquer meio (exceto em livros, jornais, periódicos e nas modalidades de serviços de radiodifusão sonora e de sons e imagens de recepção livre e gratuita)", 2.9),
    COD_5916(5916, "Serviços de regulação de sinistros vinculados a contratos de seguros; inspeção e avaliação de riscos para cobertura de contratos de seguros; prevenção e gerência de riscos seguráveis e congêneres", 5.0),
    COD_8478(8478, "Distribuição e venda de cartelas, sorteios ou prêmios em bingos, telebingos e assemelhados", 5.0),
    COD_8486(8486, "Serviços de distribuição e venda de bilhetes e demais produtos de loteria, cartões, pules ou cupons de apostas, sorteios, prêmios, inclusive os decorrentes de títulos de capitalização e congêneres", 5.0),
    COD_7951(7951, "Serviços portuários, ferroportuários, utilização de porto, movimentação de passageiros, reboque de embarcações, rebocador escoteiro, atracação, desatracação, serviços de praticagem, capatazia, armazenagem de qualquer natureza, serviços acessórios, movimentação de mercadorias, serviços de apoio marítimo, de movimentação ao largo, serviços de armadores, estiva, conferência, logística e congêneres", 5.0),
    COD_7960(7960, "Serviços aeroportuários, utilização de aeroporto, movimentação de passageiros, armazenagem de qualquer natureza, capatazia, movimentação de aeronaves, serviços de apoio aeroportuários, serviços acessórios, movimentação de mercadorias, logística e congêneres", 5.0),
    COD_7978(7978, "Serviços de terminais rodoviários, ferroviários, metroviários, movimentação de passageiros, mercadorias, inclusive suas operações, logística e congêneres", 5.0),
    COD_3875(3875, "Serviços de registros públicos, cartorários e notariais", 5.0),
    COD_1481(1481, "Serviços de exploração de rodovia mediante cobrança de preço ou pedágio dos usuários, envolvendo execução de serviços de conservação, manutenção, melhoramentos para adequação de capacidade e segurança de trânsito, operação, monitoração, assistência aos usuários e outros serviços definidos em contratos, atos de concessão ou de permissão ou em normas oficiais", 5.0),
    COD_2054(2054, "Desenho industrial", 5.0),
    COD_2500(2500, "Serviços de programação visual, comunicação visual e congêneres", 5.0),
    COD_6963(6963, "Serviços de chaveiros, confecção de carimbos, placas, sinalização visual, banners, adesivos e congêneres", 5.0),
    COD_6572(6572, "Funerais, inclusive fornecimento de caixão, urna ou esquifes; aluguel de capela; transporte do corpo cadavérico; fornecimento de flores, coroas e outros paramentos; desembaraço de certidão de óbito; fornecimento de véu, essa e outros adornos; embalsamento, embelezamento, conservação ou restauração de cadáveres", 5.0),
    COD_6599(6599, "Cremação de corpos e partes de corpos cadavéricos", 5.0),
    COD_6581(6581, "Traslado intramunicipal de corpos e partes de corpos cadavéricos", 5.0),
    COD_6602(6602, "Planos ou convênio funerários", 5.0),
    COD_6610(6610, "Manutenção e conservação de jazigos e cemitérios", 5.0),
    /**
     * COD_6613 follows COD_6610 with a gap of three. Codes are not contiguous anywhere in the
     * table, so an integer between two listed codes makes findByCod return null.
     */
    COD_6613(6613, "Cessão de uso de espaços em cemitérios para sepultamento", 5.0),
    COD_2453(2453, "Serviços de coleta, remessa ou entrega de correspondências, documentos, objetos, bens ou valores, realizados pelos correios e suas agências franqueadas", 5.0),
    COD_2461(2461, "Serviços de coleta, remessa ou entrega de correspondências, documentos, objetos, bens ou valores, realizados inclusive por courrier e congêneres", 5.0),
    COD_2097(2097, "Serviços de assistência social", 5.0),
    COD_2119(2119, "Serviços de avaliação de bens e serviços de qualquer natureza", 5.0),
    COD_3956(3956, "Serviços de biblioteconomia", 5.0),
    COD_2143(2143, "Serviços de biologia, biotecnologia e química", 5.0),
    COD_2151(2151, "Serviços técnicos em edificações, eletrônica, eletrotécnica, mecânica, telecomunicações e congêneres", 5.0),
    COD_2186(2186, "Serviços de desenhos técnicos", 5.0),
    COD_6637(6637, "Serviços de desembaraço aduaneiro, comissários, despachantes e congêneres", 5.0),
    COD_8672(8672, "Serviços de investigações particulares, detetives e congêneres", 5.0),
    COD_2534(2534, "Serviços de reportagem, assessoria de imprensa, jornalismo e relações públicas", 5.0),
    COD_2216(2216, "Serviços de meteorologia", 5.0),
    /**
     * COD_8770 is the only constant with 0.0 whose descricao lacks the "(regime especial –
     * sociedade)" suffix. A caller cannot rely on that suffix alone to predict a zero rate.
     */
    COD_8770(8770, "Balconista, artista circense e músico (não estabelecido)", 0.0),
    COD_8842(8842, "Serviços de artistas, atletas, modelos e manequins", 5.0),
    COD_2224(2224, "Serviços de museologia", 5.0),
    COD_8885(8885, "Serviços de ourivesaria e lapidação (quando o material for fornecido pelo tomador do serviço)", 5.0),
    /**
     * The last entry has no trailing comma. Adding an entry after it needs a comma here and must
     * keep the semicolon that ends the list.
     */
    COD_8893(8893, "Serviços relativos a obras de arte sob encomenda", 5.0)
    /**
     * Kotlin requires this semicolon to close the entry list because the enum body goes on to
     * declare a member, the companion object. Without it the companion would be parsed as part of
     * the entries and the file would not compile.
     */
    ;

    /**
     * Putting findByCod in the companion lets callers write CodigoServico.findByCod(n) with no
     * instance, which matches how a code arriving as a bare integer is resolved.
     */
    companion object {
        /**
         * values() returns a fresh copy of the constant array on every call, and find scans it
         * from the first declared constant until one has codigo equal to the argument. The cost
         * grows with the size of the table on each lookup. If two constants ever shared a codigo,
         * only the one declared first could be returned. Examples: findByCod(2668) returns
         * COD_2668 with aliquota 2.9; findByCod(0), findByCod(-1) or findByCod(9999) match nothing
         * and return null, so the caller must handle null before reading descricao or aliquota.
         */
        fun findByCod(codigo: Int): CodigoServico? = values().find { it.codigo == codigo }
    }
}
