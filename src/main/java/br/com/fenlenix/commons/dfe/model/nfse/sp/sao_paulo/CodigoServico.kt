/*
 * Holds a fixed table that links each numeric service code to a text description and a rate value,
 * one enum constant per code, with the constructor arguments as the only data. Each constant is
 * built once when the enum class is first loaded and cannot change afterwards, so the table is
 * shared read-only state with no setup step or call order to respect. Callers can reach a constant
 * by its name through the standard valueOf, or by its number through findByCod in the companion,
 * which scans the constants in declaration order and returns null when nothing matches. Constants
 * are grouped by kind of service, not sorted by number.
 */
package br.com.fenlenix.commons.dfe.model.nfse.sp.sao_paulo

/**
 * Each constant has three read-only properties: codigo is the key that findByCod compares against,
 * descricao is free text carried through unchanged, and aliquota is the rate stored exactly as
 * written, such as 2.9 rather than 0.029. The enum does no scaling or rounding, so any conversion
 * needed for a calculation happens in the caller. Because aliquota is a Double, a value like 2.9
 * has no exact binary form, and any product computed from it carries a small floating-point error
 * that callers needing exact monetary amounts have to round themselves.
 */
enum class CodigoServico(val codigo: Int, val descricao: String, val aliquota: Double) {
    /**
     * Each constant's name repeats its codigo after the COD_ prefix. valueOf("COD_2660") and
     * findByCod(2660) reach the same constant only while the two numbers agree, so changing a code
     * means editing both the name and the codigo argument. This first block, from 2660 to 2961, is
     * the group at 2.9; the only other constant with 2.9 is COD_2498, much further down.
     */
    COD_2660(codigo = 2660, descricao = "Análise e desenvolvimento de sistemas", aliquota = 2.9),
    COD_2668(codigo = 2668, descricao = "Programação", aliquota = 2.9),
    COD_2684(codigo = 2684, descricao = "Processamento de dados e congêneres", aliquota = 2.9),
    COD_2692(codigo = 2692, descricao = "Elaboração de programas de computadores (software), inclusive de jogos eletrônicos", aliquota = 2.9),
    /**
     * Descriptions hold non-ASCII characters such as accented letters, and elsewhere an en dash
     * and typographic quotes. Kotlin reads source files as UTF-8, so these literals survive
     * compilation, but whatever later writes descricao out (XML, a database or a log) has to use
     * an encoding that can carry them.
     */
    COD_2800(codigo = 2800, descricao = "Licenciamento ou cessão de direito de uso de programas de computação, inclusive distribuição", aliquota = 2.9),
    COD_2881(codigo = 2881, descricao = "Assessoria e consultoria em informática", aliquota = 2.9),
    COD_2919(codigo = 2919, descricao = "Suporte técnico em informática, inclusive instalação, configuração e manutenção de programas de computação e bancos de dados", aliquota = 2.9),
    COD_2935(codigo = 2935, descricao = "Planejamento, confecção, manutenção e atualização de páginas eletrônicas", aliquota = 2.9),
    /**
     * COD_2962 is declared before COD_2961, so declaration order is not numeric order. values(),
     * ordinal and the default compareTo all follow declaration order, while findByCod compares
     * each codigo and never relies on the list being sorted.
     */
    COD_2962(codigo = 2962, descricao = "Disponibilização, sem cessão definitiva, de conteúdos de áudio por meio da internet (exceto a distribuição de conteúdos pelas prestadoras de Serviço de Acesso Condicionado, de que trata a Lei Federal nº 12.485, de 12 de setembro de 2011, sujeita ao ICMS)", aliquota = 2.9),
    COD_2961(codigo = 2961, descricao = "Disponibilização, sem cessão definitiva, de conteúdos de imagem e texto por meio da internet, respeitada a imunidade de livros, jornais e periódicos (exceto a distribuição de conteúdos pelas prestadoras de Serviço de Acesso Condicionado, de que trata a Lei Federal nº 12.485, de 12 de setembro de 2011, sujeita ao ICMS)", aliquota = 2.9),
    /**
     * COD_3085 sits right after the 2.9 group but carries 2.0. A constant's rate cannot be
     * inferred from its position or its neighbours; read aliquota from the constant itself.
     */
    COD_3085(codigo = 3085, descricao = "Serviços de pesquisas e desenvolvimento de qualquer natureza", aliquota = 2.0),
    /**
     * Codes 7765 to 7803 fall between the 3000s and the 4000s here, well out of numeric sequence.
     * Where a constant is placed has no effect on lookup, which matches on codigo alone. Inserting
     * a new constant in the middle, though, shifts the ordinal of every constant after it, which
     * matters to any logic that stores or compares ordinals.
     */
    COD_7765(codigo = 7765, descricao = "Cessão de direito de uso de marcas e de sinais de propaganda", aliquota = 5.0),
    COD_7773(codigo = 7773, descricao = "Exploração de salões de festas, centro de convenções, escritórios virtuais, stands, quadras esportivas, estádios, ginásios, auditórios, casas de espetáculos, parques de diversões, canchas e congêneres, para realização de eventos ou negócios de qualquer natureza", aliquota = 5.0),
    COD_7790(codigo = 7790, descricao = "Locação, sublocação, arrendamento, direito de passagem ou permissão de uso, compartilhado ou não, de ferrovia, rodovia, postes, cabos, dutos e condutos de qualquer natureza", aliquota = 5.0),
    COD_7803(codigo = 7803, descricao = "Cessão de andaimes, palcos, coberturas e outras estruturas de uso temporário", aliquota = 5.0),
    /**
     * A run of health-related codes at 2.0 starts here. Several services appear twice: once at a
     * nonzero rate, and once with the suffix "(regime especial – sociedade)" at 0.0. For example,
     * COD_4030 is 2.0 and COD_4111 is 0.0. They are separate constants with separate codigo
     * values, so the choice between them is made by whoever picks the code; the enum does not
     * derive one from the other.
     */
    COD_4030(codigo = 4030, descricao = "Medicina e biomedicina", aliquota = 2.0),
    /**
     * A 0.0 aliquota is an ordinary value here, not a missing one. Multiplying an amount by it
     * gives zero, and a check such as aliquota == 0.0 used to detect an absent rate would misread
     * these constants. Every constant whose descricao carries the sociedade suffix has 0.0, but
     * COD_8770 is also 0.0 without that suffix, so the text is not a reliable proxy for the rate.
     */
    COD_4111(codigo = 4111, descricao = "Medicina e biomedicina (regime especial – sociedade)", aliquota = 0.0),
    COD_4138(codigo = 4138, descricao = "Análises clínicas, patologia, eletricidade médica, radioterapia, quimioterapia, ultra-sonografia, ressonância magnética, radiologia, tomografia e congêneres", aliquota = 2.0),
    COD_4154(codigo = 4154, descricao = "Análises clínicas, patologia, eletricidade médica, radioterapia, quimioterapia, ultra-sonografia, ressonância magnética, radiologia, tomografia e congêneres (regime especial – sociedade)", aliquota = 0.0),
    /**
     * COD_5576 is declared between COD_4154 and COD_4170, outside numeric order, like COD_5584
     * further down. Its description overlaps the broader COD_4138 entry above, but the two have
     * distinct codigo values, so findByCod never has to choose between them.
     */
    COD_5576(codigo = 5576, descricao = "Patologia e eletricidade médica", aliquota = 2.0),
    COD_4170(codigo = 4170, descricao = "Laboratórios", aliquota = 2.0),
    COD_4189(codigo = 4189, descricao = "Hospitais", aliquota = 2.0),
    COD_4197(codigo = 4197, descricao = "Clínicas e sanatórios", aliquota = 2.0),
    COD_4219(codigo = 4219, descricao = "Ambulatórios e prontos socorros", aliquota = 2.0),
    COD_4235(codigo = 4235, descricao = "Casas de saúde, manicômios e congêneres", aliquota = 2.0),
    COD_4251(codigo = 4251, descricao = "Instrumentação cirúrgica", aliquota = 2.0),
    COD_4260(codigo = 4260, descricao = "Acupuntura", aliquota = 2.0),
    COD_4316(codigo = 4316, descricao = "Enfermagem, inclusive serviços auxiliares", aliquota = 2.0),
    /**
     * Same pairing as above: COD_4316 is 2.0 and its sociedade counterpart COD_4359 is 0.0. The
     * pattern repeats through this block for physiotherapy, speech therapy, occupational therapy,
     * obstetrics, dentistry, orthoptics, prostheses and psychology. In each pair the zero-rate
     * code is the higher number.
     */
    COD_4359(codigo = 4359, descricao = "Enfermagem, inclusive serviços auxiliares (regime especial – sociedade)", aliquota = 0.0),
    COD_4383(codigo = 4383, descricao = "Serviços farmacêuticos", aliquota = 2.0),
    COD_4391(codigo = 4391, descricao = "Fisioterapia", aliquota = 2.0),
    COD_4430(codigo = 4430, descricao = "Fisioterapia (regime especial – sociedade)", aliquota = 0.0),
    COD_4472(codigo = 4472, descricao = "Fonoaudiologia", aliquota = 2.0),
    COD_4502(codigo = 4502, descricao = "Fonoaudiologia (regime especial – sociedade)", aliquota = 0.0),
    COD_4510(codigo = 4510, descricao = "Terapia ocupacional", aliquota = 2.0),
    COD_4553(codigo = 4553, descricao = "Terapia ocupacional (regime especial – sociedade)", aliquota = 0.0),
    /**
     * COD_4588 has a broad "therapies of any kind" description next to specific therapy codes, yet
     * no precedence between them is encoded here. Each constant stands alone, and matching is only
     * on the exact codigo a caller supplies.
     */
    COD_4588(codigo = 4588, descricao = "Terapias de qualquer espécie destinadas ao tratamento físico, orgânico e mental, inclusive massoterapia", aliquota = 2.0),
    COD_4626(codigo = 4626, descricao = "Nutrição", aliquota = 2.0),
    COD_4634(codigo = 4634, descricao = "Obstetrícia", aliquota = 2.0),
    COD_4677(codigo = 4677, descricao = "Obstetrícia (regime especial – sociedade)", aliquota = 0.0),
    COD_4693(codigo = 4693, descricao = "Odontologia", aliquota = 2.0),
    COD_4731(codigo = 4731, descricao = "Odontologia (regime especial – sociedade)", aliquota = 0.0),
    COD_4774(codigo = 4774, descricao = "Ortóptica", aliquota = 2.0),
    COD_4901(codigo = 4901, descricao = "Ortóptica (regime especial – sociedade)", aliquota = 0.0),
    COD_5037(codigo = 5037, descricao = "Próteses sob encomenda", aliquota = 2.0),
    COD_5096(codigo = 5096, descricao = "Próteses sob encomenda (regime especial – sociedade)", aliquota = 0.0),
    COD_5100(codigo = 5100, descricao = "Psicanálise", aliquota = 2.0),
    COD_5118(codigo = 5118, descricao = "Psicologia", aliquota = 2.0),
    /**
     * The sociedade counterpart of COD_5118 adds "clínica ou não" to its wording, so paired
     * descriptions are not always the base text plus the suffix. Code that tries to pair constants
     * by stripping the suffix from descricao would not match this one.
     */
    COD_5142(codigo = 5142, descricao = "Psicologia, clínica ou não (regime especial – sociedade)", aliquota = 0.0),
    COD_5150(codigo = 5150, descricao = "Casas de repouso, de recuperação e congêneres", aliquota = 2.0),
    COD_5177(codigo = 5177, descricao = "Creches", aliquota = 2.0),
    COD_5185(codigo = 5185, descricao = "Asilos", aliquota = 2.0),
    COD_5584(codigo = 5584, descricao = "Casas de recuperação", aliquota = 2.0),
    COD_5193(codigo = 5193, descricao = "Inseminação artificial, fertilização in vitro e congêneres", aliquota = 2.0),
    /**
     * The blood and tissue bank and collection codes at 5223 and 5231 have veterinary variants at
     * 5479 and 5495 further down, all at 2.0. Human and veterinary versions are separate
     * constants, each with its own codigo.
     */
    COD_5223(codigo = 5223, descricao = "Bancos de sangue, leite, pele, olhos, óvulos, sêmen e congêneres", aliquota = 2.0),
    COD_5231(codigo = 5231, descricao = "Coleta de sangue, leite, tecidos, sêmen, órgãos e materiais biológicos de qualquer espécie", aliquota = 2.0),
    COD_5266(codigo = 5266, descricao = "Unidade de atendimento, assistência ou tratamento móvel e congêneres", aliquota = 2.0),
    COD_5274(codigo = 5274, descricao = "Planos de medicina de grupo ou individual e convênios para prestação de assistência médica, hospitalar, odontológica e congêneres", aliquota = 2.0),
    COD_5312(codigo = 5312, descricao = "Outros planos de saúde que se cumpram através de serviços de terceiros contratados, credenciados, cooperados ou apenas pagos pelo operador do plano mediante indicação do beneficiário", aliquota = 2.0),
    /**
     * The veterinary block repeats the sociedade pattern once: COD_5380 is 2.0 and COD_5410 is
     * 0.0. The remaining veterinary codes through COD_5533 are 2.0.
     */
    COD_5380(codigo = 5380, descricao = "Medicina veterinária e zootecnia", aliquota = 2.0),
    COD_5410(codigo = 5410, descricao = "Medicina veterinária e zootecnia (regime especial – sociedade)", aliquota = 0.0),
    COD_5428(codigo = 5428, descricao = "Hospitais, clínicas, ambulatórios, prontos-socorros e congêneres, na área veterinária", aliquota = 2.0),
    COD_5436(codigo = 5436, descricao = "Laboratórios de análise na área veterinária", aliquota = 2.0),
    COD_5460(codigo = 5460, descricao = "Inseminação artificial, fertilização in vitro e congêneres, na área veterinária", aliquota = 2.0),
    COD_5479(codigo = 5479, descricao = "Bancos de sangue e de órgãos e congêneres, na área veterinária", aliquota = 2.0),
    COD_5495(codigo = 5495, descricao = "Coleta de sangue, leite, tecidos, sêmen, órgãos e materiais biológicos de qualquer espécie, na área veterinária", aliquota = 2.0),
    COD_5517(codigo = 5517, descricao = "Unidade de atendimento, assistência ou tratamento móvel e congêneres, na área veterinária", aliquota = 2.0),
    /**
     * COD_8648 is declared inside the veterinary group although its number lies in the 8000s.
     * Grouping here follows subject, not codigo range, so nothing about a constant can be deduced
     * from which block it sits in.
     */
    COD_8648(codigo = 8648, descricao = "Guarda, tratamento, amestramento, embelezamento, alojamento e congêneres, relativos a animais", aliquota = 2.0),
    COD_5533(codigo = 5533, descricao = "Planos de atendimento e assistência médico-veterinária", aliquota = 2.0),
    /**
     * Rates change within the personal-care block: COD_8494, COD_8516, COD_8532, COD_8567 and
     * COD_8658 are 5.0, while COD_5657, declared between them, is 2.0.
     */
    COD_8494(codigo = 8494, descricao = "Barbearia, cabeleireiros, manicuros, pedicuros e congêneres", aliquota = 5.0),
    COD_8516(codigo = 8516, descricao = "Esteticistas, tratamento de pele, depilação e congêneres", aliquota = 5.0),
    COD_8532(codigo = 8532, descricao = "Banhos, duchas, sauna, massagens e congêneres", aliquota = 5.0),
    COD_5657(codigo = 5657, descricao = "Ginástica, dança, esportes, natação, artes marciais e demais atividades físicas", aliquota = 2.0),
    COD_8567(codigo = 8567, descricao = "Centros de emagrecimento, spa e congêneres", aliquota = 5.0),
    COD_8658(codigo = 8658, descricao = "Aplicação de tatuagens, piercings e congêneres", aliquota = 5.0),
    /**
     * The construction, engineering and environmental block runs from COD_1210 to COD_1872. Every
     * constant in it is 5.0 except COD_1406 at 2.0 and the two sociedade entries, COD_1546 and
     * COD_1627, at 0.0, which pair with COD_1520 and COD_1589.
     */
    COD_1210(codigo = 1210, descricao = "Paisagismo", aliquota = 5.0),
    COD_1520(codigo = 1520, descricao = "Engenharia, agronomia, arquitetura, urbanismo e congêneres", aliquota = 5.0),
    COD_1546(codigo = 1546, descricao = "Engenharia, agronomia, arquitetura, urbanismo e congêneres (regime especial – sociedade)", aliquota = 0.0),
    COD_1589(codigo = 1589, descricao = "Agrimensura, geologia e congêneres", aliquota = 5.0),
    COD_1627(codigo = 1627, descricao = "Agrimensura, geologia e congêneres (regime especial – sociedade)", aliquota = 0.0),
    /**
     * Several long descriptions in this block end with an ICMS exclusion clause in parentheses. It
     * is plain text inside descricao; nothing in the enum splits or interprets it, and aliquota is
     * one flat value per constant regardless of that clause.
     */
    COD_1015(codigo = 1015, descricao = "Execução por administração, empreitada ou subempreitada, de obra hidráulica e outras obras semelhantes, incluídas sondagem, perfuração de poços, escavação, drenagem e irrigação (exceto o fornecimento de mercadorias produzidas pelo prestador de serviços fora do local da prestação dos serviços, que fica sujeito ao ICMS)", aliquota = 5.0),
    COD_1023(codigo = 1023, descricao = "Execução por administração, empreitada ou subempreitada, de obras de construção civil, elétrica ou outras obras semelhantes, e respectivos serviços auxiliares ou complementares, inclusive terraplenagem, pavimentação, concretagem e a instalação e montagem de produtos, peças e equipamentos que se agreguem ao imóvel (exceto o fornecimento de mercadorias produzidas pelo prestador de serviços fora do local da prestação dos serviços, que fica sujeito ao ICMS)", aliquota = 5.0),
    COD_1694(codigo = 1694, descricao = "Elaboração de planos diretores, estudos de viabilidade, estudos organizacionais e outros, relacionados com obras e serviços de engenharia; elaboração de anteprojetos, projetos básicos e projetos executivos para trabalhos de engenharia", aliquota = 5.0),
    COD_1031(codigo = 1031, descricao = "Demolição", aliquota = 5.0),
    COD_1058(codigo = 1058, descricao = "Reparação, conservação e reforma de edifícios, estradas, pontes, portos e congêneres (exceto o fornecimento de mercadorias produzidas pelo prestador dos serviços, fora do local da prestação dos serviços, que fica sujeito ao ICMS)", aliquota = 5.0),
    COD_1228(codigo = 1228, descricao = "Colocação e instalação de tapetes, carpetes, assoalhos, cortinas, revestimentos de parede, vidros, divisórias, placas de gesso e congêneres, com material fornecido pelo tomador do serviço", aliquota = 5.0),
    COD_1236(codigo = 1236, descricao = "Recuperação, raspagem, polimento e lustração de pisos e congêneres", aliquota = 5.0),
    COD_1244(codigo = 1244, descricao = "Calafetação", aliquota = 5.0),
    COD_1325(codigo = 1325, descricao = "Varrição, coleta, remoção, incineração, tratamento, reciclagem separação e destinação final de lixo, rejeitos e outros resíduos quaisquer", aliquota = 5.0),
    COD_1384(codigo = 1384, descricao = "Limpeza, manutenção e conservação de vias e logradouros públicos, parques, jardins e congêneres", aliquota = 5.0),
    /**
     * COD_1406 is the one 2.0 entry among the 5.0 construction and cleaning codes around it, a
     * second case where a rate differs from its immediate neighbours.
     */
    COD_1406(codigo = 1406, descricao = "Limpeza, manutenção e conservação de imóveis, chaminés, piscinas e congêneres, inclusive fossas", aliquota = 2.0),
    COD_1430(codigo = 1430, descricao = "Decoração", aliquota = 5.0),
    COD_1449(codigo = 1449, descricao = "Jardinagem, inclusive corte e poda de árvores", aliquota = 5.0),
    COD_1724(codigo = 1724, descricao = "Controle e tratamento de efluentes de qualquer natureza e de agentes físicos, químicos e biológicos", aliquota = 5.0),
    COD_1465(codigo = 1465, descricao = "Dedetização, desinfecção, desinsetização, imunização, higienização, desratização, pulverização e congêneres", aliquota = 5.0),
    COD_1740(codigo = 1740, descricao = "Florestamento, reflorestamento, semeadura, adubação e congêneres", aliquota = 5.0),
    COD_1090(codigo = 1090, descricao = "Escoramento, contenção de encostas e serviços congêneres", aliquota = 5.0),
    COD_1473(codigo = 1473, descricao = "Limpeza e dragagem de rios, portos, canais, baías, lagos, lagoas, represas, açudes e congêneres", aliquota = 5.0),
    COD_1805(codigo = 1805, descricao = "Acompanhamento e fiscalização da execução de obras de engenharia, arquitetura e urbanismo", aliquota = 5.0),
    COD_1821(codigo = 1821, descricao = "Aerofotogrametria (inclusive interpretação), cartografia, mapeamento, levantamentos topográficos, batimétricos, geográficos, geodésicos, geológicos, geofísicos e congêneres", aliquota = 5.0),
    COD_1864(codigo = 1864, descricao = "Pesquisa, perfuração, cimentação, mergulho, perfilagem, concretação, testemunhagem, pescaria, estimulação e outros serviços relacionados com a exploração e explotação de petróleo, gás natural e de outros recursos minerais", aliquota = 5.0),
    COD_1872(codigo = 1872, descricao = "Nucleação e bombardeamento de nuvens e congêneres", aliquota = 5.0),
    /**
     * Education codes: COD_5673 is 2.0, while COD_5690, COD_5711, COD_5738 and COD_5762 are all
     * 5.0.
     */
    COD_5673(codigo = 5673, descricao = "Ensino regular pré-escolar, fundamental e médio, inclusive cursos profissionalizantes", aliquota = 2.0),
    COD_5690(codigo = 5690, descricao = "Ensino superior, cursos de graduação e demais cursos seqüenciais", aliquota = 5.0),
    COD_5711(codigo = 5711, descricao = "Ensino superior, cursos de pós-graduação, mestrado, doutorado, pós-doutorado", aliquota = 5.0),
    COD_5738(codigo = 5738, descricao = "Auto-escolas, moto-escolas e congêneres", aliquota = 5.0),
    COD_5762(codigo = 5762, descricao = "Outros serviços de instrução, treinamento, orientação pedagógica e educacional, avaliação de conhecimentos de qualquer natureza", aliquota = 5.0),
    /**
     * The lodging and tourism codes from COD_7005 to COD_7137 are all 5.0 except COD_7123 at 2.0.
     * COD_7109 and COD_7123 have largely overlapping descriptions, but their different codigo
     * values keep them apart for lookup.
     */
    COD_7005(codigo = 7005, descricao = "Hospedagem em hotéis e hotelaria marítima", aliquota = 5.0),
    COD_7013(codigo = 7013, descricao = "Hospedagem em pensões, albergues, pousadas, hospedarias, ocupação por temporada com fornecimento de serviços e congêneres", aliquota = 5.0),
    COD_7056(codigo = 7056, descricao = "Hospedagem em motéis", aliquota = 5.0),
    COD_7099(codigo = 7099, descricao = "Hospedagem em apart-service condominiais, flat, apart-hotéis, hotéis residência, residence-service, suite service e congêneres", aliquota = 5.0),
    COD_7109(codigo = 7109, descricao = "Agenciamento, organização, promoção, intermediação e execução de programas de turismo, passeios, viagens, excursões, hospedagens e congêneres", aliquota = 5.0),
    COD_7123(codigo = 7123, descricao = "Organização, promoção e execução de programas de turismo, passeios, viagens, excursões, hospedagens e congêneres", aliquota = 2.0),
    COD_7137(codigo = 7137, descricao = "Guias de turismo", aliquota = 5.0),
    /**
     * The agency and brokerage codes from COD_6050 to COD_6394 are all 5.0 except COD_6130,
     * insurance brokerage, at 2.0. COD_6084, insurance agency, stays at 5.0. Two services that
     * sound close can still carry different rates here.
     */
    COD_6050(codigo = 6050, descricao = "Agenciamento, corretagem ou intermediação de planos de previdência privada", aliquota = 5.0),
    COD_6076(codigo = 6076, descricao = "Agenciamento, corretagem ou intermediação de câmbio", aliquota = 5.0),
    COD_6084(codigo = 6084, descricao = "Agenciamento ou intermediação de seguros", aliquota = 5.0),
    COD_6092(codigo = 6092, descricao = "Agenciamento, corretagem ou intermediação de cartões de crédito", aliquota = 5.0),
    COD_6114(codigo = 6114, descricao = "Agenciamento, corretagem ou intermediação de planos de saúde", aliquota = 5.0),
    COD_6130(codigo = 6130, descricao = "Corretagem de seguros", aliquota = 2.0),
    COD_6157(codigo = 6157, descricao = "Agenciamento, corretagem ou intermediação de títulos em geral, valores mobiliários e contratos quaisquer", aliquota = 5.0),
    COD_6173(codigo = 6173, descricao = "Agenciamento, corretagem ou intermediação de direitos de propriedade industrial (inclusive marcas e patentes), artística ou literária", aliquota = 5.0),
    COD_6190(codigo = 6190, descricao = "Agenciamento, corretagem ou intermediação de contratos de arrendamento mercantil (leasing)", aliquota = 5.0),
    COD_6220(codigo = 6220, descricao = "Agenciamento, corretagem ou intermediação de contratos de franquia (franchising)", aliquota = 5.0),
    COD_6238(codigo = 6238, descricao = "Agenciamento, corretagem ou intermediação de contratos de faturização (factoring)", aliquota = 5.0),
    COD_6270(codigo = 6270, descricao = "Agenciamento, corretagem ou intermediação de bens, realizados no âmbito de Bolsas de Mercadorias e Futuros, por quaisquer meios", aliquota = 5.0),
    COD_6297(codigo = 6297, descricao = "Agenciamento, corretagem ou intermediação de bens móveis ou imóveis, não abrangidos em outros itens ou subitens, por quaisquer meios", aliquota = 5.0),
    COD_6335(codigo = 6335, descricao = "Agenciamento marítimo", aliquota = 5.0),
    COD_6351(codigo = 6351, descricao = "Agenciamento de notícias", aliquota = 5.0),
    COD_6394(codigo = 6394, descricao = "Agenciamento de publicidade e propaganda, inclusive o agenciamento de veiculação por quaisquer meios", aliquota = 5.0),
    /**
     * COD_6009 and COD_6041 come after the 6100 to 6300 codes in declaration order. Because
     * findByCod scans linearly, out-of-order numbers cost nothing extra beyond where they sit in
     * the scan.
     */
    COD_6009(codigo = 6009, descricao = "Representação de qualquer natureza, inclusive comercial", aliquota = 5.0),
    COD_6041(codigo = 6041, descricao = "Distribuição de bens de terceiros", aliquota = 5.0),
    /**
     * Vehicle custody codes COD_7811 to COD_7854 are 5.0, the security and escort codes COD_7870
     * and COD_7897 are 2.0, and the storage code COD_7927 returns to 5.0.
     */
    COD_7811(codigo = 7811, descricao = "Guarda e estacionamento de veículos terrestres automotores", aliquota = 5.0),
    COD_7838(codigo = 7838, descricao = "Guarda e estacionamento de veículos terrestres automotores, em postos de gasolina", aliquota = 5.0),
    COD_7846(codigo = 7846, descricao = "Guarda e estacionamento do tipo “valet service”", aliquota = 5.0),
    COD_7854(codigo = 7854, descricao = "Guarda e estacionamento de aeronaves e de embarcações", aliquota = 5.0),
    COD_7870(codigo = 7870, descricao = "Vigilância, segurança ou monitoramento de bens e pessoas", aliquota = 2.0),
    COD_7897(codigo = 7897, descricao = "Escolta, inclusive de veículos e cargas", aliquota = 2.0),
    COD_7927(codigo = 7927, descricao = "Armazenamento, depósito, carga, descarga, arrumação e guarda de bens de qualquer espécie", aliquota = 5.0),
    /**
     * The same kind of show can have several codes that differ in rate and in whether the provider
     * is established in the municipality. COD_8052 and COD_8087 are 2.0 while COD_8168 is 5.0;
     * COD_8274 covers those shows for non-established providers at 2.0, and COD_8273 covers public
     * amusement by non-established providers at 5.0. The enum holds no provider data, so the
     * choice among them has to be made before findByCod is called.
     */
    COD_8052(codigo = 8052, descricao = "Espetáculos teatrais", aliquota = 2.0),
    COD_8274(codigo = 8274, descricao = "Espetáculos teatrais e espetáculos circenses, óperas, ballet, danças, concertos, recitais e congêneres (contribuinte não estabelecido no Município de São Paulo)", aliquota = 2.0),
    COD_8079(codigo = 8079, descricao = "Exibições cinematográficas", aliquota = 2.0),
    COD_8273(codigo = 8273, descricao = "Prestação de serviço de Diversões Públicas, prestado por contribuinte não estabelecido no Município de São Paulo", aliquota = 5.0),
    COD_8087(codigo = 8087, descricao = "Espetáculos circenses", aliquota = 2.0),
    COD_8095(codigo = 8095, descricao = "Programas de auditório", aliquota = 5.0),
    /**
     * COD_8117 and COD_8257 share their wording apart from the non-established clause and both
     * carry 2.0. COD_8281 and COD_8290 further down follow the same pattern.
     */
    COD_8117(codigo = 8117, descricao = "Parques de diversões, centros de lazer e congêneres", aliquota = 2.0),
    COD_8257(codigo = 8257, descricao = "Parques de diversões, centros de lazer e congêneres (contribuinte não estabelecido no Município de São Paulo)", aliquota = 2.0),
    COD_8125(codigo = 8125, descricao = "Boates, taxi-dancing, night-club, cabaré, danceteria, casas noturnas, bares noturnos, restaurantes dançantes e outros estabelecimentos de diversão pública com cobrança de couvert artístico e congêneres", aliquota = 5.0),
    COD_8133(codigo = 8133, descricao = "Shows, bailes, desfiles, festivais e congêneres", aliquota = 5.0),
    COD_8168(codigo = 8168, descricao = "Óperas, ballet, danças, concertos, recitais e congêneres", aliquota = 5.0),
    COD_8176(codigo = 8176, descricao = "Feiras, exposições, congressos e congêneres", aliquota = 5.0),
    COD_8311(codigo = 8311, descricao = "Bilhar por tempo (snooker), bilhar por ficha e pebolim", aliquota = 5.0),
    COD_8320(codigo = 8320, descricao = "Boliche", aliquota = 5.0),
    /**
     * COD_8338 and COD_8354 differ only in a location clause, and COD_8362 and COD_8370 likewise.
     * descricao is never used for matching, so near-identical text causes no lookup ambiguity.
     */
    COD_8338(codigo = 8338, descricao = "Divertimento eletrônico, inclusive vitrola automática, cabines privê, computadores, videogames, videokê e demais equipamentos acionados por fichas, cartões, ou quaisquer outros dispositivos", aliquota = 5.0),
    COD_8354(codigo = 8354, descricao = "Divertimento eletrônico, inclusive vitrola automática, cabines privê, computadores, videogames, videokê e demais equipamentos acionados por fichas, cartões, ou quaisquer outros dispositivos, serviços prestados em estabelecimentos instalados em shopping centers e parques de diversões", aliquota = 5.0),
    COD_8362(codigo = 8362, descricao = "Máquina Eletronicamente Programável ou outra máquina de entretenimento, com distribuição de prêmios", aliquota = 5.0),
    COD_8370(codigo = 8370, descricao = "Máquina Eletronicamente Programável ou outra máquina de entretenimento, com distribuição de prêmios, instalada em estabelecimentos do tipo bingo", aliquota = 5.0),
    COD_8397(codigo = 8397, descricao = "Carteado, dominó, víspora, e outros tipos de diversões com cobrança facultativa de ingresso", aliquota = 5.0),
    COD_8192(codigo = 8192, descricao = "Corridas e competições de animais", aliquota = 5.0),
    COD_8206(codigo = 8206, descricao = "Competições esportivas ou de destreza física ou intelectual, com ou sem a participação do espectador", aliquota = 5.0),
    /**
     * COD_8281 and COD_8290 are 2.0, while the general sports-competition code COD_8206 just above
     * is 5.0. A narrow code can carry a lower rate than its general counterpart.
     */
    COD_8281(codigo = 8281, descricao = "Competições esportivas – Grande Prêmio Brasil de Fórmula 1. Quando prestado por contribuinte estabelecido no Município de São Paulo", aliquota = 2.0),
    COD_8290(codigo = 8290, descricao = "Competições esportivas – Grande Prêmio Brasil de Fórmula 1. Quando prestado por contribuinte não estabelecido no Município de São Paulo", aliquota = 2.0),
    COD_8400(codigo = 8400, descricao = "Execução de música, individualmente ou por conjunto", aliquota = 5.0),
    /**
     * COD_6777, in the 6000s, is declared among the 8000-range entertainment codes, and COD_7218,
     * COD_6793 and the following entries continue outside numeric order.
     */
    COD_6777(codigo = 6777, descricao = "Produção, mediante ou sem encomenda prévia, de eventos, espetáculos, entrevistas, shows, ballet, danças, desfiles, bailes, teatros, óperas, concertos, recitais, festivais e congêneres", aliquota = 5.0),
    COD_8419(codigo = 8419, descricao = "Fornecimento de música para ambientes fechados ou não, mediante transmissão por qualquer processo", aliquota = 5.0),
    COD_8214(codigo = 8214, descricao = "Desfiles de blocos carnavalescos ou folclóricos, trios elétricos e congêneres", aliquota = 5.0),
    COD_8230(codigo = 8230, descricao = "Exibição de filmes, entrevistas, musicais, espetáculos, shows, concertos, desfiles, óperas, competições esportivas, de destreza intelectual ou congêneres", aliquota = 5.0),
    COD_7218(codigo = 7218, descricao = "Recreação e animação, inclusive em festas e eventos de qualquer natureza", aliquota = 5.0),
    COD_6793(codigo = 6793, descricao = "Fonografia ou gravação de sons, inclusive trucagem, dublagem, mixagem e congêneres", aliquota = 5.0),
    COD_6807(codigo = 6807, descricao = "Fotografia e cinematografia, inclusive revelação, ampliação, cópia, retocagem, reprodução, trucagem e congêneres (inclusive para televisão)", aliquota = 5.0),
    COD_6815(codigo = 6815, descricao = "Reprografia, microfilmagem e digitalização", aliquota = 5.0),
    /**
     * COD_6940 and COD_6912 are the graphic-services codes at 2.0 and are declared in descending
     * numeric order. Every other entry from COD_6793 to COD_7324 in this stretch is 5.0.
     */
    COD_6940(codigo = 6940, descricao = "Composição gráfica, inclusive composição de impressos gráficos, fotocomposição, clicheria, zincografia, litografia, fotolitografia, estereotipia, serigrafia e outras matrizes de impressão", aliquota = 2.0),
    COD_6912(codigo = 6912, descricao = "Artes gráficas, tipografia, diagramação, paginação e gravação", aliquota = 2.0),
    /**
     * Every constant in the cleaning, repair and installation run from COD_7331 to COD_7324 is
     * 5.0, including COD_1880 and COD_1104, which are declared here despite their 1000-range
     * numbers.
     */
    COD_7331(codigo = 7331, descricao = "Lustração de bens móveis", aliquota = 5.0),
    COD_7366(codigo = 7366, descricao = "Lubrificação, lavagem e limpeza não automáticas de veículos, exceto em postos de gasolina", aliquota = 5.0),
    COD_7390(codigo = 7390, descricao = "Lubrificação, lavagem e limpeza de veículos, inclusive automáticas, em postos de gasolina", aliquota = 5.0),
    COD_7412(codigo = 7412, descricao = "Lubrificação, lavagem e limpeza automáticas de veículos, exceto em postos de gasolina", aliquota = 5.0),
    COD_7439(codigo = 7439, descricao = "Lubrificação, limpeza, revisão de máquinas, aparelhos, equipamentos, motores, elevadores e objetos de qualquer natureza, exceto veículos", aliquota = 5.0),
    COD_7447(codigo = 7447, descricao = "Carga e recarga de aparelhos, equipamentos e objetos de quaisquer natureza", aliquota = 5.0),
    COD_7455(codigo = 7455, descricao = "Conserto, restauração, manutenção, conservação e pintura de veículos, exceto os serviços executados por concessionária ou revendedor autorizado (exceto peças e partes empregadas, que ficam sujeitas ao ICMS)", aliquota = 5.0),
    COD_7471(codigo = 7471, descricao = "Conserto, restauração, manutenção, conservação e pintura de veículos executados por concessionária ou revendedor autorizado (exceto peças e partes empregadas, que ficam sujeitas ao ICMS)", aliquota = 5.0),
    COD_7498(codigo = 7498, descricao = "Conserto, restauração, manutenção e conservação de máquinas, aparelhos, equipamentos, motores, elevadores ou de quaisquer outros objetos, exceto veículos (exceto peças e partes empregadas, que ficam sujeitas ao ICMS)", aliquota = 5.0),
    COD_7510(codigo = 7510, descricao = "Blindagemimg", aliquota = 5.0),
    COD_1880(codigo = 1880, descricao = "Assistência técnica", aliquota = 5.0),
    COD_7552(codigo = 7552, descricao = "Retífica e recondicionamento de motores (exceto peças e partes empregadas, que ficam sujeitas ao ICMS)", aliquota = 5.0),
    COD_7560(codigo = 7560, descricao = "Recauchutagem ou regeneração de pneus, borracharia", aliquota = 5.0),
    COD_7579(codigo = 7579, descricao = "Restauração, recondicionamento, acondicionamento, pintura, beneficiamento, lavagem, secagem, tingimento, galvanoplastia, anodização, corte, recorte, polimento, plastificação e congêneres, de objetos quaisquer", aliquota = 5.0),
    COD_7285(codigo = 7285, descricao = "Instalação e montagem de aparelhos, máquinas e equipamentos, prestados ao usuário final, exclusivamente com material por ele fornecido", aliquota = 5.0),
    COD_7315(codigo = 7315, descricao = "Instalação e montagem industrial, prestada ao usuário final, exclusivamente com material por ele fornecido", aliquota = 5.0),
    COD_6831(codigo = 6831, descricao = "Colocação de molduras e congêneres", aliquota = 5.0),
    COD_6858(codigo = 6858, descricao = "Encadernação, gravação e douração de livros, revistas e congêneres", aliquota = 5.0),
    COD_7595(codigo = 7595, descricao = "Alfaiataria, costura e congêneres, quando o material for fornecido pelo usuário final, exceto aviamento", aliquota = 5.0),
    COD_7617(codigo = 7617, descricao = "Tinturaria e lavanderia", aliquota = 5.0),
    COD_7633(codigo = 7633, descricao = "Tintureiro individual", aliquota = 5.0),
    COD_7641(codigo = 7641, descricao = "Tapeçaria e reforma de estofamentos em geral", aliquota = 5.0),
    COD_7676(codigo = 7676, descricao = "Funilaria e lanternagem, incluindo a pintura", aliquota = 5.0),
    COD_1104(codigo = 1104, descricao = "Carpintaria e serralheria", aliquota = 5.0),
    COD_7324(codigo = 7324, descricao = "Guincho intramunicipal, guindaste e içamento.", aliquota = 5.0),
    /**
     * Among the administration codes, COD_5771, COD_5820, COD_5836 and COD_5837 are 2.0, while
     * COD_5800, between them, is 5.0.
     */
    COD_5771(codigo = 5771, descricao = "Administração de fundos quaisquer", aliquota = 2.0),
    COD_5800(codigo = 5800, descricao = "Organização e administração de consórcios", aliquota = 5.0),
    COD_5820(codigo = 5820, descricao = "Administração de cartão de crédito ou débito e congêneres", aliquota = 2.0),
    COD_5836(codigo = 5836, descricao = "Administração de carteira de clientes", aliquota = 2.0),
    COD_5837(codigo = 5837, descricao = "Administração de carteira de cheques pré-datados e congêneres", aliquota = 2.0),
    /**
     * The banking-service codes from COD_5878 to COD_5886 are declared in an order that neither
     * ascends nor descends (5878, 5870, 5871 … 5875, 5851, 5876 …). findByCod's linear scan does
     * not depend on any order.
     */
    COD_5878(codigo = 5878, descricao = "Abertura de contas em geral, inclusive conta-corrente, conta de investimentos e aplicação e caderneta de poupança, no País e no exterior, bem como a manutenção das referidas contas ativas e inativas", aliquota = 5.0),
    COD_5870(codigo = 5870, descricao = "Locação e manutenção de cofres particulares, de terminais eletrônicos, de terminais de atendimento e de bens e equipamentos em geral", aliquota = 5.0),
    COD_5871(codigo = 5871, descricao = "Fornecimento ou emissão de atestados em geral, inclusive atestado de idoneidade, atestado de capacidade financeira e congêneres", aliquota = 5.0),
    COD_5872(codigo = 5872, descricao = "Cadastro, elaboração de ficha cadastral, renovação cadastral e congêneres, inclusão ou exclusão no Cadastro de Emitentes de Cheques sem Fundos – CCF ou em quaisquer outros bancos cadastrais", aliquota = 5.0),
    COD_5873(codigo = 5873, descricao = "Emissão, reemissão e fornecimento de avisos, comprovantes e documentos em geral; abono de firmas; coleta e entrega de documentos, bens e valores; comunicação com outra agência ou com a administração central; licenciamento eletrônico de veículos; transferência de veículos; agenciamento fiduciário ou depositário; devolução de bens em custódia", aliquota = 5.0),
    COD_5874(codigo = 5874, descricao = "Acesso, movimentação, atendimento e consulta a contas em geral, por qualquer meio ou processo, inclusive por telefone, fac-símile, internet e telex, acesso a terminais de atendimento, inclusive vinte e quatro horas; acesso a outro banco e à rede compartilhada; fornecimento de saldo, extrato e demais informações relativas a contas em geral, por qualquer meio ou processo", aliquota = 5.0),
    COD_5875(codigo = 5875, descricao = "Emissão, reemissão, alteração, cessão, substituição, cancelamento e registro de contrato de crédito; estudo, análise e avaliação de operações de crédito; emissão, concessão, alteração ou contratação de aval, fiança, anuência e congêneres; serviços relativos à abertura de crédito, para quaisquer fins", aliquota = 5.0),
    /**
     * COD_5851 at 2.0 sits among 5.0 banking codes, and COD_5887 below is also 2.0, so banking
     * services do not share a single rate.
     */
    COD_5851(codigo = 5851, descricao = "Arrendamento mercantil (leasing) de quaisquer bens, inclusive cessão de direitos e obrigações, substituição de garantia, alteração, cancelamento e registro de contrato, e demais serviços relacionados ao arrendamento mercantil (leasing)", aliquota = 2.0),
    COD_5876(codigo = 5876, descricao = "Serviços relacionados a cobranças e recebimentos em geral, de títulos quaisquer, de contas ou carnês, de câmbio, de tributos e por conta de terceiros, inclusive os efetuados por meio eletrônico, automático ou por máquinas de atendimento; fornecimento de posição de cobrança, recebimento ou pagamento; emissão de fichas de compensação, impressos e documentos em geral", aliquota = 5.0),
    COD_5877(codigo = 5877, descricao = "Serviços relacionados a pagamentos em geral, de títulos quaisquer, de contas ou carnês, de câmbio, de tributos e por conta de terceiros, inclusive os efetuados por meio eletrônico, automático ou por máquinas de atendimento; emissão de carnês", aliquota = 5.0),
    COD_5879(codigo = 5879, descricao = "Devolução de títulos, protesto de títulos, sustação de protesto, manutenção de títulos, reapresentação de títulos, e demais serviços a eles relacionados", aliquota = 5.0),
    /**
     * COD_5888 and COD_5889, COD_5890 and COD_5891, and COD_5892 and COD_5893 each pair a
     * description that names a specific exchange, at 2.0, with the general version, at 5.0. Apart
     * from codigo and aliquota, only that closing clause in descricao tells the two constants of a
     * pair apart.
     */
    COD_5888(codigo = 5888, descricao = "Custódia em geral, inclusive de títulos e valores mobiliários, realizada pela Bolsa de Valores, Mercadorias e Futuros – BM&FBOVESPA S.A", aliquota = 2.0),
    COD_5889(codigo = 5889, descricao = "Custódia em geral, inclusive de títulos e valores mobiliários", aliquota = 5.0),
    COD_5881(codigo = 5881, descricao = "Serviços relacionados a operações de câmbio em geral, edição, alteração, prorrogação, cancelamento e baixa de contrato de câmbio; emissão de registro de exportação ou de crédito; cobrança ou depósito no exterior; emissão, fornecimento e cancelamento de cheques de viagem; fornecimento, transferência, cancelamento e demais serviços relativos à carta de crédito de importação, exportação e garantias recebidas; envio e recebimento de mensagens em geral relacionadas a operações de câmbio", aliquota = 5.0),
    COD_5887(codigo = 5887, descricao = "Fornecimento, emissão, reemissão, renovação e manutenção de cartão magnético, cartão de crédito, cartão de débito, cartão salário e congêneres", aliquota = 2.0),
    COD_5890(codigo = 5890, descricao = "Compensação de títulos quaisquer; serviços relacionados a depósito, inclusive depósito identificado, a saque de contas quaisquer, por qualquer meio ou processo, inclusive em terminais eletrônicos e de atendimento, realizados pela Bolsa de Valores, Mercadorias e Futuros – BM&FBOVESPA S.A", aliquota = 2.0),
    COD_5891(codigo = 5891, descricao = "Compensação de cheques e títulos quaisquer; serviços relacionados a depósito, inclusive depósito identificado, a saque de contas quaisquer, por qualquer meio ou processo, inclusive em terminais eletrônicos e de atendimento", aliquota = 5.0),
    COD_5892(codigo = 5892, descricao = "Emissão, reemissão, liquidação, alteração, cancelamento e baixa de ordens de pagamento, ordens de crédito e similares, por qualquer meio ou processo; serviços relacionados à transferência de valores, dados, fundos, pagamentos e similares, inclusive entre contas em geral, realizados pela Bolsa de Valores, Mercadorias e Futuros – BM&FBOVESPA S.A", aliquota = 2.0),
    COD_5893(codigo = 5893, descricao = "Emissão, reemissão, liquidação, alteração, cancelamento e baixa de ordens de pagamento, ordens de crédito e similares, por qualquer meio ou processo; serviços relacionados à transferência de valores, dados, fundos, pagamentos e similares, inclusive entre contas em geral", aliquota = 5.0),
    COD_5885(codigo = 5885, descricao = "Emissão, fornecimento, devolução, sustação, cancelamento e oposição de cheques quaisquer, avulso ou por talão", aliquota = 5.0),
    COD_5886(codigo = 5886, descricao = "Serviços relacionados a crédito imobiliário, avaliação e vistoria de imóvel ou obra, análise técnica e jurídica, emissão, reemissão, alteração, transferência e renegociação de contrato, emissão e reemissão do termo de quitação e demais serviços relacionados a crédito imobiliário", aliquota = 5.0),
    /**
     * Among the transport codes, COD_2340, COD_2366 and COD_2404 are 2.0, and COD_2431 and
     * COD_2447 are 5.0. Some descriptions here end with a period and others do not; descricao is
     * stored as written, with no trimming or normalisation.
     */
    COD_2340(codigo = 2340, descricao = "Serviços de transporte coletivo municipal rodoviário, metroviário, ferroviário e aquaviário de passageiros (exceto transporte coletivo de passageiros por ônibus, realizado por concessionários e permissionários do serviço).", aliquota = 2.0),
    COD_2366(codigo = 2366, descricao = "Transporte por táxi, explorado por pessoa jurídica", aliquota = 2.0),
    COD_2404(codigo = 2404, descricao = "Transportes escolares.", aliquota = 2.0),
    COD_2431(codigo = 2431, descricao = "Transporte de pessoas, por qualquer meio, dentro do território do município", aliquota = 5.0),
    COD_2447(codigo = 2447, descricao = "Transporte de bens ou valores, dentro do território do Município (inclusive trans- porte de veículos).", aliquota = 5.0),
    /**
     * The general professional-service codes that follow are mostly 5.0. The exceptions are
     * COD_6491, labour supply, at 2.0 (recruitment, COD_6475, stays at 5.0), COD_7161 at 2.0, and
     * COD_3210 at 2.0.
     */
    COD_3093(codigo = 3093, descricao = "Análises, exames, pesquisas, compilação, fornecimento de informações e coleta de dados de qualquer natureza", aliquota = 5.0),
    COD_3115(codigo = 3115, descricao = "Assessoria ou consultoria de qualquer natureza, não contida em outros itens desta lista", aliquota = 5.0),
    COD_3123(codigo = 3123, descricao = "Tradução e interpretação", aliquota = 5.0),
    COD_3158(codigo = 3158, descricao = "Datilografia, digitação, estenografia, expediente, secretaria em geral, resposta audível (telemarketing), redação, edição, revisão, apoio e infra-estrutura administrativa e congêneres", aliquota = 5.0),
    COD_1899(codigo = 1899, descricao = "Planejamento, coordenação, programação ou organização técnica, financeira ou administrativa", aliquota = 5.0),
    COD_6475(codigo = 6475, descricao = "Recrutamento, agenciamento, seleção e colocação de mão-de-obra", aliquota = 5.0),
    COD_6491(codigo = 6491, descricao = "Fornecimento de mão-de-obra, mesmo em caráter temporário, inclusive de empregados ou trabalhadores, avulsos ou temporários, contratados pelo prestador de serviço", aliquota = 2.0),
    COD_2496(codigo = 2496, descricao = "Propaganda e publicidade, inclusive promoção de vendas, planejamento de campanhas ou sistemas de publicidade, elaboração de desenhos, textos e demais materiais publicitários", aliquota = 5.0),
    COD_6521(codigo = 6521, descricao = "Franquia (franchising)", aliquota = 5.0),
    COD_1902(codigo = 1902, descricao = "Perícias, laudos, exames técnicos e análises técnicas, inclusive institutos psicotécnicos", aliquota = 5.0),
    COD_7161(codigo = 7161, descricao = "Planejamento, organização e administração de feiras, exposições, congressos e congêneres", aliquota = 2.0),
    COD_7196(codigo = 7196, descricao = "Organização de festas e recepções; bufê (exceto o fornecimento de alimentação e bebidas, que fica sujeito ao ICMS)", aliquota = 5.0),
    /**
     * COD_3210 is declared before COD_3204 and COD_3212, and its number falls between theirs. Its
     * rate, 2.0, differs from both of them, which are 5.0.
     */
    COD_3210(codigo = 3210, descricao = "Administração de benefícios relativos a planos de assistência à saúde.", aliquota = 2.0),
    COD_3204(codigo = 3204, descricao = "Administração de bens e negócios em geral, inclusive de terceiros, exceto imóveis", aliquota = 5.0),
    COD_3212(codigo = 3212, descricao = "Administração de imóveis", aliquota = 5.0),
    COD_5894(codigo = 5894, descricao = "Administração de distribuição de co-seguros", aliquota = 5.0),
    COD_6530(codigo = 6530, descricao = "Leilão e congêneres", aliquota = 5.0),
    /**
     * The legal, audit and accounting codes follow the base and sociedade pairing: COD_3220 with
     * COD_3379, COD_3395 with COD_3433, COD_3476 with COD_3620, and COD_3654 with COD_3700. The
     * base codes are 5.0 and the sociedade codes 0.0, though the paired descriptions do not always
     * use matching wording.
     */
    COD_3220(codigo = 3220, descricao = "Advocacia", aliquota = 5.0),
    COD_3379(codigo = 3379, descricao = "Advocacia (regime especial – sociedade)", aliquota = 0.0),
    COD_3387(codigo = 3387, descricao = "Arbitragem de qualquer espécie, inclusive jurídica", aliquota = 5.0),
    COD_3395(codigo = 3395, descricao = "Auditoria", aliquota = 5.0),
    COD_3433(codigo = 3433, descricao = "Auditoria (regime especial – sociedade)", aliquota = 0.0),
    COD_2038(codigo = 2038, descricao = "Análise de organização e métodos", aliquota = 5.0),
    COD_3450(codigo = 3450, descricao = "Atuária e cálculos técnicos de qualquer natureza", aliquota = 5.0),
    COD_3476(codigo = 3476, descricao = "Contabilidade, inclusive serviços técnicos e auxiliares", aliquota = 5.0),
    COD_3620(codigo = 3620, descricao = "Contador, técnico em contabilidade, guarda-livros e congêneres (regime especial – sociedade)", aliquota = 0.0),
    COD_3654(codigo = 3654, descricao = "Consultoria e assessoria econômica ou financeira", aliquota = 5.0),
    COD_3700(codigo = 3700, descricao = "Economistas (regime especial – sociedade)", aliquota = 0.0),
    COD_3719(codigo = 3719, descricao = "Estatística", aliquota = 5.0),
    COD_6564(codigo = 6564, descricao = "Cobranças e recebimentos por conta de terceiros, protestos de títulos, sustação de protestos, devolução de títulos não pagos, manutenção de títulos vencidos, fornecimentos de posição de cobrança ou recebimento e outros serviços correlatos (exceto serviços de instituições financeiras)", aliquota = 5.0),
    COD_3743(codigo = 3743, descricao = "Assessoria, análise, avaliação, atendimento, consulta, cadastro, seleção, gerenciamento de informações, administração de contas a receber ou a pagar e em geral, relacionados a operações de faturização (factoring)", aliquota = 5.0),
    COD_3751(codigo = 3751, descricao = "Apresentação de palestras, conferências, seminários e congêneres", aliquota = 5.0),
    /**
     * COD_2498 is the only 2.9 constant outside the opening block. Its number is close to
     * COD_2496, the advertising code, which is 5.0, so two neighbouring numbers can differ in
     * rate.
     */
    COD_2498(codigo = 2498, descricao = "Inserção de textos, desenhos e outros materiais de propaganda e publicidade, em qualquer meio (exceto em livros, jornais, periódicos e nas modalidades de serviços de radiodifusão sonora e de sons e imagens de recepção livre e gratuita)", aliquota = 2.9),
    COD_5916(codigo = 5916, descricao = "Serviços de regulação de sinistros vinculados a contratos de seguros; inspeção e avaliação de riscos para cobertura de contratos de seguros; prevenção e gerência de riscos seguráveis e congêneres", aliquota = 5.0),
    COD_8478(codigo = 8478, descricao = "Distribuição e venda de cartelas, sorteios ou prêmios em bingos, telebingos e assemelhados", aliquota = 5.0),
    COD_8486(codigo = 8486, descricao = "Serviços de distribuição e venda de bilhetes e demais produtos de loteria, cartões, pules ou cupons de apostas, sorteios, prêmios, inclusive os decorrentes de títulos de capitalização e congêneres", aliquota = 5.0),
    /**
     * The port, airport and terminal codes COD_7951, COD_7960 and COD_7978 are all 5.0 and are
     * declared together even though other 7900-range codes appear elsewhere in the list.
     */
    COD_7951(codigo = 7951, descricao = "Serviços portuários, ferroportuários, utilização de porto, movimentação de passageiros, reboque de embarcações, rebocador escoteiro, atracação, desatracação, serviços de praticagem, capatazia, armazenagem de qualquer natureza, serviços acessórios, movimentação de mercadorias, serviços de apoio marítimo, de movimentação ao largo, serviços de armadores, estiva, conferência, logística e congêneres", aliquota = 5.0),
    COD_7960(codigo = 7960, descricao = "Serviços aeroportuários, utilização de aeroporto, movimentação de passageiros, armazenagem de qualquer natureza, capatazia, movimentação de aeronaves, serviços de apoio aeroportuários, serviços acessórios, movimentação de mercadorias, logística e congêneres", aliquota = 5.0),
    COD_7978(codigo = 7978, descricao = "Serviços de terminais rodoviários, ferroviários, metroviários, movimentação de passageiros, mercadorias, inclusive suas operações, logística e congêneres", aliquota = 5.0),
    COD_3875(codigo = 3875, descricao = "Serviços de registros públicos, cartorários e notariais", aliquota = 5.0),
    COD_1481(codigo = 1481, descricao = "Serviços de exploração de rodovia mediante cobrança de preço ou pedágio dos usuários, envolvendo execução de serviços de conservação, manutenção, melhoramentos para adequação de capacidade e segurança de trânsito, operação, monitoração, assistência aos usuários e outros serviços definidos em contratos, atos de concessão ou de permissão ou em normas oficiais", aliquota = 5.0),
    COD_2054(codigo = 2054, descricao = "Desenho industrial", aliquota = 5.0),
    COD_2500(codigo = 2500, descricao = "Serviços de programação visual, comunicação visual e congêneres", aliquota = 5.0),
    COD_6963(codigo = 6963, descricao = "Serviços de chaveiros, confecção de carimbos, placas, sinalização visual, banners, adesivos e congêneres", aliquota = 5.0),
    /**
     * The funeral and cemetery codes from COD_6572 to COD_6613 are all 5.0 and are declared out of
     * order (6599 before 6581). As elsewhere, this has no effect on findByCod.
     */
    COD_6572(codigo = 6572, descricao = "Funerais, inclusive fornecimento de caixão, urna ou esquifes; aluguel de capela; transporte do corpo cadavérico; fornecimento de flores, coroas e outros paramentos; desembaraço de certidão de óbito; fornecimento de véu, essa e outros adornos; embalsamento, embelezamento, conservação ou restauração de cadáveres", aliquota = 5.0),
    COD_6599(codigo = 6599, descricao = "Cremação de corpos e partes de corpos cadavéricos", aliquota = 5.0),
    COD_6581(codigo = 6581, descricao = "Traslado intramunicipal de corpos e partes de corpos cadavéricos", aliquota = 5.0),
    COD_6602(codigo = 6602, descricao = "Planos ou convênio funerários", aliquota = 5.0),
    COD_6610(codigo = 6610, descricao = "Manutenção e conservação de jazigos e cemitérios", aliquota = 5.0),
    COD_6613(codigo = 6613, descricao = "Cessão de uso de espaços em cemitérios para sepultamento", aliquota = 5.0),
    /**
     * COD_2453 and COD_2461 share most of their wording and differ in who carries out the service.
     * Both are 5.0, so the choice between them changes the reported codigo but not the rate.
     */
    COD_2453(codigo = 2453, descricao = "Serviços de coleta, remessa ou entrega de correspondências, documentos, objetos, bens ou valores, realizados pelos correios e suas agências franqueadas", aliquota = 5.0),
    COD_2461(codigo = 2461, descricao = "Serviços de coleta, remessa ou entrega de correspondências, documentos, objetos, bens ou valores, realizados inclusive por courrier e congêneres", aliquota = 5.0),
    COD_2097(codigo = 2097, descricao = "Serviços de assistência social", aliquota = 5.0),
    COD_2119(codigo = 2119, descricao = "Serviços de avaliação de bens e serviços de qualquer natureza", aliquota = 5.0),
    COD_3956(codigo = 3956, descricao = "Serviços de biblioteconomia", aliquota = 5.0),
    COD_2143(codigo = 2143, descricao = "Serviços de biologia, biotecnologia e química", aliquota = 5.0),
    COD_2151(codigo = 2151, descricao = "Serviços técnicos em edificações, eletrônica, eletrotécnica, mecânica, telecomunicações e congêneres", aliquota = 5.0),
    COD_2186(codigo = 2186, descricao = "Serviços de desenhos técnicos", aliquota = 5.0),
    COD_6637(codigo = 6637, descricao = "Serviços de desembaraço aduaneiro, comissários, despachantes e congêneres", aliquota = 5.0),
    COD_8672(codigo = 8672, descricao = "Serviços de investigações particulares, detetives e congêneres", aliquota = 5.0),
    COD_2534(codigo = 2534, descricao = "Serviços de reportagem, assessoria de imprensa, jornalismo e relações públicas", aliquota = 5.0),
    COD_2216(codigo = 2216, descricao = "Serviços de meteorologia", aliquota = 5.0),
    /**
     * COD_8770 is 0.0 without the sociedade suffix. It is the one zero-rate constant that a suffix
     * check on descricao would miss.
     */
    COD_8770(codigo = 8770, descricao = "Balconista, artista circense e músico (não estabelecido)", aliquota = 0.0),
    COD_8842(codigo = 8842, descricao = "Serviços de artistas, atletas, modelos e manequins", aliquota = 5.0),
    COD_2224(codigo = 2224, descricao = "Serviços de museologia", aliquota = 5.0),
    COD_8885(codigo = 8885, descricao = "Serviços de ourivesaria e lapidação (quando o material for fornecido pelo tomador do serviço)", aliquota = 5.0),
    /**
     * Last constant. The semicolon after it is required because the enum body continues with a
     * companion object, so any new constant must go before this line, with a comma added to the
     * line above.
     */
    COD_8893(codigo = 8893, descricao = "Serviços relativos a obras de arte sob encomenda", aliquota = 5.0);

    /**
     * Makes the lookup callable as CodigoServico.findByCod(...) without an instance. It keeps no
     * map or cache, so every call scans the constants again.
     */
    companion object {
        /**
         * Gets a new copy of the constants array from values() on each call, walks it in
         * declaration order, and returns the first constant whose codigo equals the argument, or
         * null if none does. For example, findByCod(2800) matches the fifth constant after four
         * failed comparisons, while findByCod(0), a negative value or an absent code such as 9999
         * runs through all 296 constants and returns null, so callers must handle the nullable
         * result. If two constants ever shared a codigo, the one declared first would always win.
         */
        fun findByCod(codigo: Int): CodigoServico? = CodigoServico.values().find { it.codigo == codigo }
    }
}
