/*
 * Moves incoming XML documents through a local SQLite queue into the RM database, and reports each
 * outcome as a return message written to the output directory. Five lazily built Runnables each
 * run an endless poll loop through executar. One reads files from input and enqueues them, one
 * turns NOVO queue rows into RM entries or cancellations, and one tracks whether RM has posted or
 * unposted those entries. One requeues documents whose emitter has since been registered, and one
 * refreshes the token and the establishment CNPJs from the remote client. The loops share state
 * only through the queue, the DAO and Global, and queue statuses hand each document from one loop
 * to the next.
 */
package br.com.fenlenix.agentes.integrador_rm

import br.com.fenlenix.agentes.integrador_rm.model.Mensagem
import br.com.fenlenix.agentes.integrador_rm.parser.DocumentoNaoTratadoException
import br.com.fenlenix.agentes.integrador_rm.parser.TipoXML
import java.io.File
import java.nio.file.FileSystems
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardWatchEventKinds
import java.nio.file.WatchService
import java.util.Date
import org.slf4j.LoggerFactory

/**
 * The three directories and the two data stores are injected, and none of the loops starts on its
 * own: each Runnable must be handed to a thread by the owner of this object.
 */
class Listener(
    private val input: Path,
    private val output: Path,
    private val error: Path,
    private val sqLite: SQLite,
    private val daoRMTotvs: DAO,
    private val clientFenleNix: FenleNix
) {

    private val logger = LoggerFactory.getLogger(this::class.java)

    private val watchService: WatchService = FileSystems.getDefault().newWatchService()

    /**
     * Each directory is created when absent and then validated, so constructing a Listener fails
     * before any loop exists if a path cannot be used as a directory.
     */
    init {
        input.criarSeNaoExistir().validarDiretorio()
        output.criarSeNaoExistir().validarDiretorio()
        error.criarSeNaoExistir().validarDiretorio()
        input.register(watchService, StandardWatchEventKinds.ENTRY_CREATE)
    }

    /**
     * Each interval is in milliseconds and is passed by value into executar when its Runnable
     * starts. A change made after a loop has started therefore has no effect on that loop, and the
     * default of 0 makes the loop sleep 0 ms between passes.
     */
    var intervalInput: Long = 0
    var intervalQueue: Long = 0
    var intervalTNFeEntrada: Long = 0
    var intervalEstabelecimentos: Long = 0

    /**
     * Each pass takes at most 50 non-empty regular files from the top level of input; maxDepth(1)
     * also yields the directory itself, which the isFile filter drops. Empty files are skipped and
     * stay in place, and nothing is read until the CNPJ list is reported as loaded.
     */
    val inputListen by lazy {
        Runnable {
            try {
                logger.info("Iniciando monitoramento do diretório $input")
                executar(intervalInput) {
                    if (Global.isCnpjsCarregados()) {
                        input.toFile().walkTopDown().maxDepth(1).filter { it.isFile }.filter { it.length() > 0 }
                            .take(50)
                            .forEach(::consumeFile)
                    }
                }
            } catch (e: Exception) {
                logger.error("Erro no inputListen: ${e.message}", e)
            }
        }
    }

    /**
     * Processes queue rows in status NOVO on every pass once the CNPJs are loaded.
     */
    val queueListen by lazy {
        Runnable {
            try {
                logger.info("Iniciando monitoramento da tabela QUEUE [novo]")
                executar(intervalQueue) {
                    if (Global.isCnpjsCarregados()) {
                        consumeQueue()
                    }
                }
            } catch (e: Exception) {
                logger.error("Erro: $e")
            }
        }
    }

    /**
     * This is the only loop not gated on isCnpjsCarregados, because it is the one that calls
     * getEstabelecimentos to fetch the CNPJs.
     */
    val estabelecimentosListen by lazy {
        Runnable {
            try {
                executar(intervalEstabelecimentos) {
                    getEstabelecimentos()
                }
            } catch (e: Exception) {
                logger.error("Erro: $e")
            }
        }
    }

    /**
     * Uses a fixed 30000 ms interval instead of one of the configurable fields.
     */
    val reprocessarDocumentosComErro by lazy {
        Runnable {
            try {
                executar(30000) {
                    if (Global.isCnpjsCarregados()) {
                        verificaEmissoresNaoCadastrados()
                    }
                }
            } catch (e: Exception) {
                logger.error("Erro: $e")
            }
        }
    }

    /**
     * Each pass first promotes posted entries and then demotes unposted ones, in the order set by
     * consumeIdMov.
     */
    val idMovListen by lazy {
        Runnable {
            try {
                logger.info("Iniciando monitoramento da tabela TNFEENTRADA [idMov]")
                executar(intervalTNFeEntrada) {
                    if (Global.isCnpjsCarregados()) {
                        consumeIdMov()
                    }
                }
            } catch (e: Exception) {
                logger.error("Erro: $e")
            }
        }
    }

    /**
     * Never returns normally: any Exception from block is logged and the loop goes on to the next
     * pass. An interrupt during sleep is also only logged, so interrupting the thread does not
     * stop the loop. A negative interval makes Thread.sleep throw IllegalArgumentException, which
     * escapes the loop and ends up in the Runnable's catch.
     */
    private fun executar(interval: Long, block: () -> Unit) {
        while (true) {
            try {
                block()
            } catch (e: Exception) {
                logger.error("Erro: $e")
            } finally {
                try {
                    Thread.sleep(interval)
                } catch (i: InterruptedException) {
                    logger.error(i.message)
                }
            }
        }
    }

    /**
     * Every exit path leaves the file either moved to error or deleted. A file that is not .xml,
     * fails to parse or fails to enqueue goes to error; a file handled normally, including one
     * rejected for an unauthorized CNPJ, is deleted.
     */
    private fun consumeFile(file: File) {
        var apagar = true
        try {
            if (!file.extension.equals("xml", ignoreCase = true)) {
                logger.error("O arquivo $file não é um 'XML'")
                moveToError(file)
                apagar = !file.exists()
                return
            }
            val dataExportObject = XMLReader(file).run { fetchDataForExport() }
            moveToQueueDatabase(dataExportObject)
        } catch (e: Exception) {
            if (e is DocumentoNaoTratadoException) {
                logger.error(e.message)
            } else {
                // On an unexpected failure the whole file content is written into the log next to
                // the stack trace.
                logger.error("Falha ao processar o documento ${file.name} ->> ${file.readText()}", e)
            }
            moveToError(file)
            apagar = !file.exists()
        } finally {
            // The input file is removed unless it could not be moved to the error directory, in
            // which case it stays in input. After a successful move to the error directory there is
            // nothing left to delete.
            if (apagar) Files.deleteIfExists(file.toPath())
        }
    }

    /**
     * Decides whether a parsed document enters the queue. A document already in the queue and
     * already in RM is not inserted again. If its queue row is in ERRO_EMIT, it is reset to NOVO,
     * so re-dropping the file retries the emitter lookup.
     */
    private fun moveToQueueDatabase(dataExportObject: DataExportObject) {
        // Both conditions must hold. A document queued but absent from RM falls through to the
        // upsert branches below.
        if (sqLite.jaExisteRegistroNaFila(dataExportObject) && daoRMTotvs.findTNFeEntradaByChave(dataExportObject.chave)!= null) {
            val deo = sqLite.findByChaveAndTipoDocumento(dataExportObject.chave, dataExportObject.tipoXML)!!
            logger.warn("Já existe um registro na fila: ${deo.display()}")
            if (deo.fkStatus == SQLite.StatusFila.ERRO_EMIT) {
                sqLite.alteraStatusPorID(SQLite.StatusFila.NOVO, deo)
            }
            return
        } else if (dataExportObject.isCancelamento()) {
            sqLite.insereOuAtualiza(dataExportObject, SQLite.StatusFila.NOVO)
            return
        } else if (Global.isCNPJLiberado(dataExportObject.cnpjDest)) {
            sqLite.insereOuAtualiza(dataExportObject, SQLite.StatusFila.NOVO)
            return
        } else {
            logger.error("CNPJ ${dataExportObject.cnpjDest} não encontrado na lista de estabelecimentos permitidos.")
            val retorno = Alert(
                dataExportObject.getChaveNotificacaoErp(),
                Mensagem.Comando.ERROR.id,
                Date().time,
                Global.USUARIO_INTEGRADOR_RM,
                Global.USUARIO_INTEGRADOR_RM,
                SQLite.StatusFila.ERRO_NAOHABILITADO.descricao
            )
            Writer().criarMensagemRetorno(retorno, output)
        }
    }

    /**
     * Failures are only logged. The caller then sees the file still present and keeps it in input,
     * where the next pass of inputListen picks it up again.
     */
    private fun moveToError(file: File) {
        try {
            file.moverPara(error)
        } catch (e: Exception) {
            logger.error("Não foi possível mover o arquivo $file", e)
        }
    }

    /**
     * Each row is handled inside its own try, so an exception on one document is logged and the
     * loop moves on to the next row, leaving that row's status as it was.
     */
    private fun consumeQueue() {
        val queueList = sqLite.buscaRegistrosPorStatus(SQLite.StatusFila.NOVO)

        for (dataExportObject in queueList) {
            try {
                if (dataExportObject.isCancelamento()) {
                    // An NFSe cancellation locates its principal NFSe through the emitter CNPJ,
                    // number and municipality code rather than through its chave. codMunicipio
                    // must be non-null here, or the row fails with a NullPointerException.
                    if (dataExportObject.tipoXML == TipoXML.NFSE_CANC.codTipo) {
                        val sqLiteNfse = sqLite.findNFSe(
                            dataExportObject.cnpjEmit,
                            dataExportObject.numero,
                            dataExportObject.codMunicipio!!,
                            TipoXML.NFSE.codTipo
                        )
                        if (sqLiteNfse == null) {
                            // The cancellation waits in CANC_AGUARDANDO_DOC. When the principal
                            // NFSe is processed later, the duplicate and insert branches below
                            // look up the NFSE_CANC row and apply it.
                            sqLite.alteraStatusNFSe(SQLite.StatusFila.CANC_AGUARDANDO_DOC, dataExportObject)
                            logger.info("Cancelamento de nfse aguardando o documento principal: ${dataExportObject.chave}")
                            continue
                        }
                        val tnfe = daoRMTotvs.findTNFeEntradaByChave(sqLiteNfse.chave)
                        if (tnfe == null) {
                            sqLite.alteraStatusNFSe(SQLite.StatusFila.CANC_AGUARDANDO_DOC, dataExportObject)
                            logger.info("Cancelamento de nfse aguardando o documento principal: ${sqLiteNfse.chave}")
                            continue
                        }
                        // An idMov greater than 0 means RM already has a movement for the entry,
                        // so the cancellation is refused with ERRO_CANC and the RM status is left
                        // alone.
                        if (tnfe.idMov > 0) {
                            logger.info("Não é possível realizar o cancelamento. Já existe movimentação para esse documento '${sqLiteNfse.chave}'.")
                            sqLite.alteraStatusNFSe(SQLite.StatusFila.ERRO_CANC, dataExportObject)
                            continue
                        }
                        logger.info("Cancelando o documento '${sqLiteNfse.chave}'.")
                        daoRMTotvs.updateStatus(DAO.StatusRM.CANCELADO, sqLiteNfse.chave)
                        sqLite.alteraStatusNFSe(SQLite.StatusFila.CANCELADO, dataExportObject)
                        continue
                    }
                    // For document types other than NFSe, the cancellation shares its chave with
                    // the principal document, so the RM entry is looked up directly by that chave.
                    val tnfe = daoRMTotvs.findTNFeEntradaByChave(dataExportObject.chave)
                    if (tnfe == null) {
                        sqLite.alteraStatusPorID(SQLite.StatusFila.CANC_AGUARDANDO_DOC, dataExportObject)
                        logger.info("Cancelamento aguardando o documento principal: ${dataExportObject.chave}")
                        continue
                    }
                    if (tnfe.idMov > 0) {
                        logger.info("Não é possível realizar o cancelamento. Já existe movimentação para esse documento '${dataExportObject.chave}'.")
                        sqLite.alteraStatusPorID(SQLite.StatusFila.ERRO_CANC, dataExportObject)
                        continue
                    }
                    logger.info("Cancelando o documento '${dataExportObject.chave}'.")
                    daoRMTotvs.updateStatus(DAO.StatusRM.CANCELADO, dataExportObject.chave)
                    // Updating by chave also covers the principal document's own queue row, since
                    // both rows carry the same chave.
                    sqLite.alteraStatusPorChave(SQLite.StatusFila.CANCELADO, dataExportObject.chave)
                    continue
                }
                // TRATA CASO JA EXISTA O REGISTRO
                val registroDuplicado = daoRMTotvs.existeRegistroPorChave(dataExportObject)
                // The document is already in RM, so it is never inserted twice. A pending
                // cancellation still gets applied, and otherwise the row ends in ERRO_REGDUP.
                if (registroDuplicado) {
                    if (dataExportObject.tipoXML == TipoXML.NFSE.codTipo) {
                        val canc = sqLite.findNFSe(
                            dataExportObject.cnpjEmit,
                            dataExportObject.numero,
                            dataExportObject.codMunicipio!!,
                            TipoXML.NFSE_CANC.codTipo
                        )
                        if (canc != null) {
                            logger.info("Cancelando o documento '${dataExportObject.chave}'.")
                            daoRMTotvs.updateStatus(DAO.StatusRM.CANCELADO, dataExportObject.chave)
                            sqLite.alteraStatusNFSe(SQLite.StatusFila.CANCELADO, dataExportObject)
                            continue
                        }
                        sqLite.alteraStatusPorID(SQLite.StatusFila.ERRO_REGDUP, dataExportObject)
                        continue
                    }
                    val canc = sqLite.buscaCancelamentoAguardandoDocumento(dataExportObject.chave)
                    if (canc == null) {
                        sqLite.alteraStatusPorID(SQLite.StatusFila.ERRO_REGDUP, dataExportObject)
                        continue
                    }
                    logger.info("Cancelando o documento '${dataExportObject.chave}'.")
                    daoRMTotvs.updateStatus(DAO.StatusRM.CANCELADO, dataExportObject.chave)
                    sqLite.alteraStatusPorChave(SQLite.StatusFila.CANCELADO, dataExportObject.chave)
                    continue
                }
                val gFilial = daoRMTotvs.findDestinatario(dataExportObject)
                // The recipient counts as registered only when findDestinatario returns a filial
                // with a non-null codFilial. That filial, possibly null, is passed to findEmissor.
                val destCadastrado = gFilial?.codFilial != null
                val fcfo = daoRMTotvs.findEmissor(dataExportObject, gFilial)

                val emitCadastrado = fcfo != null

                if (destCadastrado && emitCadastrado) {
                    val tNFeEntrada = dataExportObject.convertToTNFeEntrada(gFilial, fcfo)
                    // When the insert returns false, no status is changed and no message is
                    // written. The row stays NOVO and is retried on the next pass.
                    if (daoRMTotvs.insertTNFeEntrada(tNFeEntrada)) {
                        if (dataExportObject.tipoXML == TipoXML.NFSE.codTipo) {
                            val canc = sqLite.findNFSe(
                                dataExportObject.cnpjEmit,
                                dataExportObject.numero,
                                dataExportObject.codMunicipio!!,
                                TipoXML.NFSE_CANC.codTipo
                            )
                            if (canc != null) {
                                logger.info("Cancelando o documento '${dataExportObject.chave}'.")
                                daoRMTotvs.updateStatus(DAO.StatusRM.CANCELADO, dataExportObject.chave)
                                sqLite.alteraStatusNFSe(SQLite.StatusFila.CANCELADO, dataExportObject)
                            } else {
                                // AGUARDANDO_IDMOV hands the row over to verificaLancamentos,
                                // which waits for RM to assign it an idMov.
                                sqLite.alteraStatusPorID(SQLite.StatusFila.AGUARDANDO_IDMOV, dataExportObject)
                            }
                        } else {
                            val canc = sqLite.buscaCancelamentoAguardandoDocumento(dataExportObject.chave)
                            if (canc == null) {
                                sqLite.alteraStatusPorID(SQLite.StatusFila.AGUARDANDO_IDMOV, dataExportObject)
                            } else {
                                logger.info("Cancelando o documento '${dataExportObject.chave}'.")
                                daoRMTotvs.updateStatus(DAO.StatusRM.CANCELADO, dataExportObject.chave)
                                sqLite.alteraStatusPorChave(SQLite.StatusFila.CANCELADO, dataExportObject.chave)
                            }
                        }

                        // The availability message is written after any successful insert,
                        // whichever of the status branches above ran.
                        val mensagem = Alert(
                            dataExportObject.getChaveNotificacaoErp(),
                            Mensagem.Comando.DFE_DISPONIVEL_LANCAMENTO.id,
                            Date().time,
                            Global.USUARIO_INTEGRADOR_RM,
                            Global.USUARIO_INTEGRADOR_RM,
                            "Disponibilizada no ERP para lançamento"
                        )
                        Writer().criarMensagemRetorno(mensagem, output)
                    }
                    continue
                }
                // A missing emitter takes precedence. Both missing gives ERRO_EMIT, and only the
                // recipient missing gives ERRO_DEST. The case with both registered returned
                // earlier, so the throw marks a state the branches above rule out.
                val statusErro = if (!emitCadastrado) SQLite.StatusFila.ERRO_EMIT else if (destCadastrado) throw IllegalStateException(
                    "Um erro inesperado ocorreu. emitCadastrado: $emitCadastrado - destCadastrado: $destCadastrado "
                ) else SQLite.StatusFila.ERRO_DEST

                // Picks the CNPJ that failed the lookup, so the ERROR message reads, for example,
                // the ERRO_DEST description followed by cnpjDest.
                val cnpj = when (statusErro) {
                    SQLite.StatusFila.ERRO_EMIT -> dataExportObject.cnpjEmit
                    SQLite.StatusFila.ERRO_DEST -> dataExportObject.cnpjDest
                    else -> null
                }
                sqLite.alteraStatusPorID(statusErro, dataExportObject)
                val mensagem = Alert(
                    dataExportObject.getChaveNotificacaoErp(),
                    Mensagem.Comando.ERROR.id,
                    Date().time,
                    Global.USUARIO_INTEGRADOR_RM,
                    Global.USUARIO_INTEGRADOR_RM,
                    "${statusErro.descricao}: $cnpj"
                )
                Writer().criarMensagemRetorno(mensagem, output)
            } catch (e: Exception) {
                logger.error(e.message, e)
            }
        }
    }

    /**
     * For each emitter returned by listDocEmissoresNaoCadastrados, RM is asked again. Once an
     * emitter is registered, its queued documents are handed back for reprocessing; unregistered
     * emitters are checked again 30 seconds later.
     */
    private fun verificaEmissoresNaoCadastrados() {
        try {
            val listDocEmissoresNaoCadastrados = sqLite.listDocEmissoresNaoCadastrados()
            for (emissor in listDocEmissoresNaoCadastrados) {
                val prelog = "Emissor: [$emissor]"
                val cadastrado = daoRMTotvs.existeEmissorCadastrado(emissor)
                if (cadastrado) {
                    logger.info("$prelog Cadastrado. Reprocessando documentos...")
                    sqLite.reprocessarDocumentosDeEmissoresNaoCadastrados(emissor)
                } else {
                    logger.info("$prelog Nao Cadastrado")
                }
            }
        } catch (e: Exception) {
            logger.error(e.message, e)
        }
    }

    private fun consumeIdMov() {
        verificaLancamentos()
        verificaDeslancamentos()
    }


    /**
     * For each entry RM lists as unposted whose principal queue row is IMPORTADO, the row returns
     * to AGUARDANDO_IDMOV and a DESATUALIZAR message is written. verificaLancamentos can then
     * promote the row again if RM reposts the entry.
     */
    private fun verificaDeslancamentos() {
        val deslancadas = daoRMTotvs.listDeslancadas()
        for (tnfeEntrada in deslancadas) {
            val deo = sqLite.findDocumentoPrincipal(tnfeEntrada.chaveAcesso, SQLite.StatusFila.IMPORTADO)
            if (deo != null) {
                // Only rows found in IMPORTADO are changed, so an entry already demoted does not
                // produce a second DESATUALIZAR message on later passes.
                sqLite.alteraStatusPorID(SQLite.StatusFila.AGUARDANDO_IDMOV, deo)
                val mensagem = FlagERP(
                    deo.getChaveNotificacaoErp(),
                    Mensagem.Comando.DESATUALIZAR.id,
                    Date().time,
                    tnfeEntrada.recModifiedBy,
                    tnfeEntrada.recModifiedBy
                )
                Writer().criarMensagemRetorno(mensagem, output)
            }
        }

    }

    /**
     * A row moves to IMPORTADO only when RM reports a non-zero idMov. A missing entry or an idMov
     * of 0 leaves the row waiting for the next pass.
     */
    private fun verificaLancamentos() {
        val queueList = sqLite.buscaRegistrosPorStatus(SQLite.StatusFila.AGUARDANDO_IDMOV)
        for (dataExportObject in queueList) {
            val entrada = daoRMTotvs.buscaIDMovPorChave(dataExportObject)
            if (entrada != null) {
                if (entrada.idMov != 0) {
                    sqLite.alteraStatusPorID(SQLite.StatusFila.IMPORTADO, dataExportObject)
                    // The ATUALIZAR message takes both user fields from the RM entry's
                    // recModifiedBy, not from USUARIO_INTEGRADOR_RM.
                    val mensagem = FlagERP(
                        dataExportObject.getChaveNotificacaoErp(),
                        Mensagem.Comando.ATUALIZAR.id,
                        Date().time,
                        entrada.recModifiedBy,
                        entrada.recModifiedBy
                    )
                    Writer().criarMensagemRetorno(mensagem, output)
                }
            }
        }
    }

    /**
     * When no token is present, this pass only loads one and returns. The CNPJ list is fetched on
     * the following pass, one intervalEstabelecimentos later.
     */
    private fun getEstabelecimentos() {
        if (Global.TOKEN.isEmpty() || Global.TOKEN.isBlank()) {
            clientFenleNix.carregarToken()
            return
        }
        // Each pass replaces Global.CNPJS as a whole with the list returned by the client.
        Global.CNPJS = clientFenleNix.getEstabelecimentos()
        logger.debug(("Estabelecimentos: ${Global.CNPJS}"))
    }

}
