// Stand-in for the ERP's SQL Server (a TDS server forwarding to H2); not production code.
// TDS packet framing and the few token encodings the stand-in needs (MS-TDS, TDS 7.4).
package stubs.erp

import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit

/** Packet types (MS-TDS 2.2.3.1.1). */
internal object PacketType {
    const val SQL_BATCH = 1
    const val RPC = 3
    const val REPLY = 4
    const val ATTENTION = 6
    const val LOGIN7 = 16
    const val PRELOGIN = 18
}

/**
 * One client message: the packets up to the end-of-message bit (0x01), payloads joined. Other
 * status bits, such as RESETCONNECTION (0x08), need nothing here: each session has its own H2
 * connection in auto-commit, with no session state to reset.
 */
internal class TdsMessage(val type: Int, val status: Int, val payload: ByteArray)

internal fun readMessage(input: InputStream): TdsMessage? {
    val body = ByteArrayOutputStream()
    var type = -1
    var firstStatus = 0
    while (true) {
        val header = ByteArray(8)
        val got = input.readNBytes(header, 0, 8)
        if (got == 0 && type == -1) return null
        if (got < 8) throw EOFException("TDS header cut short")
        val status = header[1].toInt() and 0xFF
        val length = ((header[2].toInt() and 0xFF) shl 8) or (header[3].toInt() and 0xFF)
        if (type == -1) {
            type = header[0].toInt() and 0xFF
            firstStatus = status
        }
        val payload = input.readNBytes(length - 8)
        if (payload.size < length - 8) throw EOFException("TDS packet cut short")
        body.write(payload)
        if (status and 0x01 != 0) return TdsMessage(type, firstStatus, body.toByteArray())
    }
}

/** Sends [data] as one reply message, split into packets of at most [packetSize] bytes. */
internal fun writeMessage(out: OutputStream, type: Int, data: ByteArray, packetSize: Int) {
    val room = packetSize - 8
    var offset = 0
    var packetId = 1
    do {
        val n = minOf(room, data.size - offset)
        val last = offset + n >= data.size
        val header = byteArrayOf(
            type.toByte(), (if (last) 1 else 0).toByte(),
            ((n + 8) shr 8).toByte(), (n + 8).toByte(),
            0, 0x33, (packetId++ and 0xFF).toByte(), 0
        )
        out.write(header)
        out.write(data, offset, n)
        offset += n
    } while (offset < data.size)
    out.flush()
}

/** Little-endian writer for token streams. */
internal class TdsWriter {
    private val out = ByteArrayOutputStream()
    fun byte(v: Int) = apply { out.write(v and 0xFF) }
    fun short(v: Int) = apply { byte(v); byte(v shr 8) }
    fun int(v: Int) = apply { short(v); short(v shr 16) }
    fun long(v: Long) = apply { int(v.toInt()); int((v shr 32).toInt()) }
    fun bytes(b: ByteArray) = apply { out.write(b) }
    fun ucs2(s: String) = bytes(s.toByteArray(Charsets.UTF_16LE))
    /** B_VARCHAR: character count in one byte, then UCS-2. */
    fun bVarchar(s: String) = apply { byte(s.length); ucs2(s) }
    /** US_VARCHAR: character count in two bytes, then UCS-2. */
    fun usVarchar(s: String) = apply { short(s.length); ucs2(s) }
    fun toByteArray(): ByteArray = out.toByteArray()
}

/** Writes a token with a USHORT length prefix around what [body] writes. */
internal fun TdsWriter.lengthPrefixed(token: Int, body: TdsWriter.() -> Unit) {
    val inner = TdsWriter().apply(body).toByteArray()
    byte(token).short(inner.size).bytes(inner)
}

internal object Token {
    const val COLMETADATA = 0x81
    const val ERROR = 0xAA
    const val LOGINACK = 0xAD
    const val FEATUREEXTACK = 0xAE
    const val ROW = 0xD1
    const val ENVCHANGE = 0xE3
    const val RETURNSTATUS = 0x79
    const val DONE = 0xFD
    const val DONEPROC = 0xFE
    const val DONEINPROC = 0xFF
}

internal object DoneStatus {
    const val FINAL = 0x00
    const val MORE = 0x01
    const val ERROR = 0x02
    const val COUNT = 0x10
    const val ATTN = 0x20
}

/** SQL_Latin1_General_CP1_CI_AS: LCID 0x0409, case-insensitive, sort id 52. */
internal val COLLATION = byteArrayOf(0x09, 0x04, 0xD0.toByte(), 0x00, 0x34)

internal fun TdsWriter.done(token: Int, status: Int, count: Long = 0, curCmd: Int = 0) {
    byte(token).short(status).short(curCmd).long(count)
}

internal fun TdsWriter.error(number: Int, klass: Int, message: String, state: Int = 1) =
    lengthPrefixed(Token.ERROR) {
        int(number).byte(state).byte(klass).usVarchar(message).bVarchar("ERPSTANDIN").bVarchar("").int(1)
    }

/** Data types the stand-in reads and writes (MS-TDS 2.2.5.4). */
internal object TdsType {
    const val INTN = 0x26
    const val DATEN = 0x28
    const val DATETIME2N = 0x2A
    const val BITN = 0x68
    const val FLTN = 0x6D
    const val DATETIMN = 0x6F
    const val BIGVARCHAR = 0xA7
    const val BIGCHAR = 0xAF
    const val NVARCHAR = 0xE7
    const val NCHAR = 0xEF
    const val PLP_NULL = -1L
}

/** Little-endian reader over one message payload. */
internal class TdsReader(bytes: ByteArray) {
    val buf: ByteBuffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    fun remaining() = buf.remaining()
    fun byte() = buf.get().toInt() and 0xFF
    fun short() = buf.short.toInt() and 0xFFFF
    fun int() = buf.int
    fun long() = buf.long
    fun bytes(n: Int) = ByteArray(n).also { buf.get(it) }
    fun skip(n: Int) { buf.position(buf.position() + n) }
    fun ucs2(chars: Int) = String(bytes(chars * 2), Charsets.UTF_16LE)
    fun bVarchar() = ucs2(byte())
    fun usVarchar() = ucs2(short())

    /** PLP body (MS-TDS 2.2.5.2.3): total length, chunks, zero terminator; null for PLP_NULL. */
    fun plp(): ByteArray? {
        if (long() == TdsType.PLP_NULL) return null
        val out = ByteArrayOutputStream()
        while (true) {
            val chunk = int()
            if (chunk == 0) return out.toByteArray()
            out.write(bytes(chunk))
        }
    }

    /** Reads a TYPE_INFO and then one value of that type (an RPC parameter). */
    fun typedValue(): Any? {
        when (val type = byte()) {
            TdsType.INTN -> {
                byte()
                return when (byte()) {
                    0 -> null
                    1 -> byte()
                    2 -> buf.short.toInt()
                    4 -> int()
                    else -> long()
                }
            }
            TdsType.BITN -> { byte(); return if (byte() == 0) null else byte() != 0 }
            TdsType.FLTN -> {
                byte()
                return when (byte()) {
                    0 -> null
                    4 -> buf.float.toDouble()
                    else -> buf.double
                }
            }
            TdsType.NVARCHAR, TdsType.NCHAR, TdsType.BIGVARCHAR, TdsType.BIGCHAR -> {
                val maxLen = short()
                skip(5) // collation
                val raw = if (maxLen == 0xFFFF) plp() else short().let { if (it == 0xFFFF) null else bytes(it) }
                val unicode = type == TdsType.NVARCHAR || type == TdsType.NCHAR
                return raw?.let { String(it, if (unicode) Charsets.UTF_16LE else charset("windows-1252")) }
            }
            TdsType.DATETIME2N -> {
                val scale = byte()
                val len = byte()
                if (len == 0) return null
                val time = readUnsigned(len - 3)
                val date = readUnsigned(3)
                var nanos = time
                repeat(9 - scale) { nanos *= 10 }
                return LocalDate.of(1, 1, 1).plusDays(date).atStartOfDay().plusNanos(nanos)
            }
            TdsType.DATEN -> {
                return if (byte() == 0) null else LocalDate.of(1, 1, 1).plusDays(readUnsigned(3))
            }
            TdsType.DATETIMN -> {
                byte()
                return when (byte()) {
                    0 -> null
                    4 -> LocalDateTime.of(1900, 1, 1, 0, 0).plusDays(short().toLong()).plusMinutes(short().toLong())
                    else -> LocalDateTime.of(1900, 1, 1, 0, 0).plusDays(int().toLong())
                        .plusNanos((int().toLong() and 0xFFFFFFFFL) * 10_000_000 / 3)
                }
            }
            else -> throw UnsupportedOperationException(
                "parameter type 0x%02X is not handled by the ERP stand-in".format(type)
            )
        }
    }

    private fun readUnsigned(n: Int): Long {
        var v = 0L
        for (i in 0 until n) v = v or (byte().toLong() shl (8 * i))
        return v
    }
}

/** DATETIME value: days since 1900-01-01, then 1/300 s since midnight. */
internal fun TdsWriter.datetime(value: LocalDateTime) {
    var days = ChronoUnit.DAYS.between(LocalDate.of(1900, 1, 1), value.toLocalDate())
    var ticks = Math.round(value.toLocalTime().toNanoOfDay() * 3 / 10_000_000.0)
    if (ticks >= 24L * 3600 * 300) { ticks = 0; days++ }
    int(days.toInt()).int(ticks.toInt())
}

/** Wall-clock value of what H2 hands back for a date/time column. */
internal fun toLocalDateTime(value: Any): LocalDateTime = when (value) {
    is LocalDateTime -> value
    is LocalDate -> value.atStartOfDay()
    is LocalTime -> value.atDate(LocalDate.of(1900, 1, 1))
    is java.time.OffsetDateTime -> value.toLocalDateTime()
    is java.time.ZonedDateTime -> value.toLocalDateTime()
    is java.sql.Timestamp -> value.toLocalDateTime()
    is java.sql.Date -> value.toLocalDate().atStartOfDay()
    else -> LocalDateTime.parse(value.toString())
}
