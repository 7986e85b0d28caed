// Stand-in for the ERP's SQL Server (a TDS server forwarding to H2); not production code.
// Accepts the mssql-jdbc driver's pre-login and login (no TLS), then runs each sp_executesql RPC
// or SQL batch on H2 and answers with SQL Server's tokens. Only what the program's DAO needs.
package stubs.erp

import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.sql.Connection
import java.sql.DriverManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Listens on 127.0.0.1:[port] (0 = any free port) for logins as [user]/[password]; the data lives
 * in the H2 database at [h2Url] (opened as sa with an empty password), where the four ERP tables
 * are created on [start] when missing.
 */
class ErpStandIn(port: Int, private val h2Url: String, private val user: String, private val password: String) {
    private val requestedPort = port
    private var server: ServerSocket? = null
    private var keeper: Connection? = null
    private val clients = CopyOnWriteArrayList<Socket>()

    /** The bound port once started. */
    val port: Int get() = server?.localPort ?: requestedPort

    fun start(): ErpStandIn {
        keeper = openH2().also { ErpSchema.create(it) } // also keeps an in-memory database alive
        val socket = ServerSocket(requestedPort, 50, InetAddress.getLoopbackAddress())
        server = socket
        thread("erp-stand-in-accept") {
            while (!socket.isClosed) {
                val client = try { socket.accept() } catch (e: IOException) { break }
                clients += client
                thread("erp-stand-in-session") {
                    try { Session(client).run() } catch (e: Exception) { /* client gone */ }
                    finally { clients -= client; client.close() }
                }
            }
        }
        return this
    }

    fun stop() {
        server?.close()
        clients.forEach { it.close() }
        keeper?.close()
        keeper = null
    }

    private fun openH2(): Connection = DriverManager.getConnection(h2Url, "sa", "")

    private fun thread(name: String, body: () -> Unit) =
        Thread(body, name).apply { isDaemon = true; start() }

    /** One client connection: pre-login, login, then requests until the socket closes. */
    private inner class Session(private val socket: Socket) {
        private val input = socket.getInputStream().buffered()
        private val output = socket.getOutputStream().buffered()
        private var packetSize = 4096

        fun run() {
            var h2: Connection? = null
            try {
                while (true) {
                    val msg = readMessage(input) ?: return
                    when (msg.type) {
                        PacketType.PRELOGIN -> reply(preLoginAnswer())
                        PacketType.LOGIN7 -> {
                            val login = Login7(msg.payload)
                            if (!login.user.equals(user, ignoreCase = true) || login.password != password) {
                                reply(TdsWriter().apply {
                                    error(18456, 14, "Login failed for user '${login.user}'.")
                                    done(Token.DONE, DoneStatus.ERROR)
                                })
                                return
                            }
                            packetSize = if (login.packetSize in 512..32767) login.packetSize else 4096
                            h2 = openH2()
                            reply(loginAnswer(login.database.ifEmpty { "master" }, packetSize))
                        }
                        PacketType.RPC -> reply(answer(h2, rpc = true) { runRpc(H2Runner(it), msg.payload, this) })
                        PacketType.SQL_BATCH -> reply(answer(h2, rpc = false) {
                            H2Runner(it).run(batchText(msg.payload), emptyList(), this, Token.DONE, DoneStatus.FINAL)
                            null
                        })
                        PacketType.ATTENTION -> reply(TdsWriter().apply { done(Token.DONE, DoneStatus.ATTN) })
                        else -> reply(TdsWriter().apply {
                            error(50000, 16, "TDS packet type ${msg.type} is not handled by the ERP stand-in")
                            done(Token.DONE, DoneStatus.ERROR)
                        })
                    }
                }
            } finally {
                h2?.close()
            }
        }

        /** Statements the driver prepared on this connection (sp_prepexec), by handle. */
        private val prepared = HashMap<Int, String>()
        private var lastHandle = 0

        /**
         * RPC request (MS-TDS 2.2.6.6). A statement's first run is sp_executesql (proc id 10):
         * SQL text, declaration, values. The driver runs the same PreparedStatement again through
         * sp_prepexec (13: handle OUTPUT, declaration, SQL, values), sp_execute (12: handle,
         * values) and frees it with sp_unprepare (15). Returns the handle sp_prepexec gives back.
         */
        private fun runRpc(runner: H2Runner, payload: ByteArray, out: TdsWriter): Int? {
            val r = TdsReader(payload)
            r.skip(r.int() - 4) // ALL_HEADERS
            val nameLen = r.short()
            val proc = if (nameLen == 0xFFFF) r.short() else when (r.ucs2(nameLen).lowercase()) {
                "sp_executesql" -> 10
                "sp_execute" -> 12
                "sp_prepexec" -> 13
                "sp_unprepare" -> 15
                else -> -1
            }
            r.short() // option flags
            val params = ArrayList<Any?>()
            while (r.remaining() > 0) {
                r.bVarchar() // parameter name
                r.byte() // status flags
                params += r.typedValue()
            }
            when (proc) {
                10 -> runner.run(params[0] as String, params.drop(2), out, Token.DONEINPROC, DoneStatus.MORE)
                13 -> {
                    runner.run(params[2] as String, params.drop(3), out, Token.DONEINPROC, DoneStatus.MORE)
                    prepared[++lastHandle] = params[2] as String
                    return lastHandle
                }
                12 -> {
                    val sql = prepared[params[0] as Int] ?: throw IllegalArgumentException("unknown prepared handle")
                    runner.run(sql, params.drop(1), out, Token.DONEINPROC, DoneStatus.MORE)
                }
                15 -> prepared.remove(params[0] as Int)
                else -> throw UnsupportedOperationException("this RPC is not handled by the ERP stand-in")
            }
            return null
        }

        private fun reply(w: TdsWriter) = writeMessage(output, PacketType.REPLY, w.toByteArray(), packetSize)

        /**
         * Runs [body] into a fresh token stream; an error replaces whatever it wrote. An RPC's reply
         * ends with RETURNSTATUS, the prepared handle if [body] returns one, and DONEPROC.
         */
        private fun answer(h2: Connection?, rpc: Boolean, body: TdsWriter.(Connection) -> Int?): TdsWriter {
            val w = TdsWriter()
            return try {
                val handle = w.body(h2 ?: throw IllegalStateException("no login yet"))
                if (rpc) {
                    w.byte(Token.RETURNSTATUS).int(0)
                    if (handle != null) { // RETURNVALUE: @handle int OUTPUT
                        w.byte(0xAC).short(0).bVarchar("").byte(0x01).int(0).short(0)
                            .byte(TdsType.INTN).byte(4).byte(4).int(handle)
                    }
                    w.done(Token.DONEPROC, DoneStatus.FINAL)
                }
                w
            } catch (e: Exception) {
                TdsWriter().apply {
                    error(50000, 16, (e.message ?: e.toString()).take(2000))
                    done(Token.DONE, DoneStatus.ERROR)
                }
            }
        }
    }

    /** SQL batch (MS-TDS 2.2.6.7): ALL_HEADERS, then the text in UCS-2. */
    private fun batchText(payload: ByteArray): String {
        val r = TdsReader(payload)
        r.skip(r.int() - 4)
        return r.ucs2(r.remaining() / 2)
    }

    /** PRELOGIN answer: VERSION 15.0.2000, ENCRYPTION not supported, INSTOPT ok, THREADID, MARS off. */
    private fun preLoginAnswer(): TdsWriter {
        val options = listOf(
            0 to byteArrayOf(15, 0, 0x07, 0xD0.toByte(), 0, 0),
            1 to byteArrayOf(0x02),
            2 to byteArrayOf(0),
            3 to byteArrayOf(),
            4 to byteArrayOf(0)
        )
        val w = TdsWriter()
        var offset = options.size * 5 + 1
        for ((token, data) in options) { // offsets and lengths are big-endian here
            w.byte(token).byte(offset shr 8).byte(offset).byte(data.size shr 8).byte(data.size)
            offset += data.size
        }
        w.byte(0xFF)
        options.forEach { w.bytes(it.second) }
        return w
    }

    private fun loginAnswer(database: String, packetSize: Int) = TdsWriter().apply {
        lengthPrefixed(Token.ENVCHANGE) { byte(1).bVarchar(database).bVarchar("master") }
        lengthPrefixed(Token.ENVCHANGE) { byte(7).byte(COLLATION.size).bytes(COLLATION).byte(0) }
        lengthPrefixed(Token.ENVCHANGE) { byte(2).bVarchar("us_english").bVarchar("") }
        lengthPrefixed(Token.ENVCHANGE) { byte(4).bVarchar(packetSize.toString()).bVarchar("4096") }
        lengthPrefixed(Token.LOGINACK) {
            byte(1).byte(0x74).byte(0).byte(0).byte(0x04) // SQL_TSQL, TDS 7.4 (big-endian)
            bVarchar("Microsoft SQL Server").byte(15).byte(0).byte(0x07).byte(0xD0)
        }
        byte(Token.FEATUREEXTACK).byte(0xFF)
        done(Token.DONE, DoneStatus.FINAL)
    }

    /** The LOGIN7 fields the stand-in uses (MS-TDS 2.2.6.4). */
    private class Login7(p: ByteArray) {
        private val r = TdsReader(p)
        val packetSize = r.buf.getInt(8)
        val user = text(40)
        val password = text(44, scrambled = true)
        val database = text(68)

        private fun text(at: Int, scrambled: Boolean = false): String {
            val offset = r.buf.getShort(at).toInt() and 0xFFFF
            val chars = r.buf.getShort(at + 2).toInt() and 0xFFFF
            val b = ByteArray(chars * 2) { r.buf.get(offset + it) }
            if (scrambled) for (i in b.indices) { // XOR 0xA5, then swap the two nibbles
                val x = b[i].toInt() xor 0xA5
                b[i] = (((x and 0x0F) shl 4) or ((x shr 4) and 0x0F)).toByte()
            }
            return String(b, Charsets.UTF_16LE)
        }
    }
}
