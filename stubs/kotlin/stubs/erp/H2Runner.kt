// Stand-in for the ERP's SQL Server (a TDS server forwarding to H2); not production code.
// Turns the T-SQL the driver sends into what H2 (MODE=MSSQLServer) runs, runs it, and encodes
// the outcome as TDS tokens.
package stubs.erp

import java.sql.Connection
import java.sql.ResultSet
import java.sql.SQLException
import java.sql.Types

/** A statement for H2: `?` markers, and for each one the number n of the `@Pn` it replaced. */
internal class H2Sql(val sql: String, val params: List<Int>)

internal object Rewrite {
    private val ifExists = Regex("""^\s*IF\s+(NOT\s+)?EXISTS\s*\((.*)\)\s*BEGIN\b(.*)\bEND\s*;?\s*$""",
        setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
    private val insertWithoutInto = Regex("""\bINSERT\s+(?!INTO\b)(?=[A-Za-z_\[])""", RegexOption.IGNORE_CASE)
    private val marker = Regex("""@P(\d+)""")

    /** `IF [NOT] EXISTS (q) BEGIN s END` → (negated, q, s), or null for any other text. */
    fun splitIfExists(sql: String): Triple<Boolean, String, String>? =
        ifExists.find(sql)?.let { m -> Triple(m.groupValues[1].isNotBlank(), m.groupValues[2], m.groupValues[3]) }

    /** `INSERT t values` → `INSERT INTO t values`; `@Pn` outside quotes → `?`. */
    fun toH2(tsql: String): H2Sql {
        val params = ArrayList<Int>()
        val out = StringBuilder()
        var i = 0
        while (i < tsql.length) {
            val c = tsql[i]
            if (c == '\'') { // copy the literal, '' included, untouched
                val end = closingQuote(tsql, i)
                out.append(tsql, i, end)
                i = end
                continue
            }
            val m = if (c == '@') marker.matchAt(tsql, i) else null
            if (m != null) {
                params += m.groupValues[1].toInt()
                out.append('?')
                i += m.value.length
            } else {
                out.append(c)
                i++
            }
        }
        return H2Sql(insertWithoutInto.replace(out.toString(), "INSERT INTO "), params)
    }

    private fun closingQuote(s: String, start: Int): Int {
        var i = start + 1
        while (i < s.length) {
            if (s[i] == '\'') {
                if (i + 1 < s.length && s[i + 1] == '\'') i += 2 else return i + 1
            } else i++
        }
        return s.length
    }
}

/** Runs one T-SQL text with positional values on [h2] and writes the reply tokens. */
internal class H2Runner(private val h2: Connection) {

    /**
     * Writes the result set (if any) and a done token of type [doneToken] carrying the row count.
     * SQL errors propagate to the caller, which answers with an ERROR token.
     */
    fun run(tsql: String, values: List<Any?>, out: TdsWriter, doneToken: Int, doneStatus: Int) {
        val ifExists = Rewrite.splitIfExists(tsql)
        if (ifExists == null) {
            execute(Rewrite.toH2(tsql), values, out, doneToken, doneStatus)
            return
        }
        val (negated, query, body) = ifExists
        val found = prepare(Rewrite.toH2(query), values).use { it.executeQuery().next() }
        if (found != negated) execute(Rewrite.toH2(body), values, out, doneToken, doneStatus)
        else out.done(doneToken, doneStatus or DoneStatus.COUNT, 0, curCmd(Rewrite.toH2(body).sql))
    }

    private fun prepare(sql: H2Sql, values: List<Any?>) = h2.prepareStatement(sql.sql).also { ps ->
        sql.params.forEachIndexed { i, n ->
            if (n >= values.size) throw SQLException("no value for @P$n")
            ps.setObject(i + 1, values[n])
        }
    }

    private fun execute(sql: H2Sql, values: List<Any?>, out: TdsWriter, doneToken: Int, doneStatus: Int) {
        prepare(sql, values).use { ps ->
            if (ps.execute()) {
                val rows = ps.resultSet.use { writeResultSet(it, out) }
                out.done(doneToken, doneStatus or DoneStatus.COUNT, rows.toLong(), CUR_CMD_SELECT)
            } else {
                out.done(doneToken, doneStatus or DoneStatus.COUNT, ps.updateCount.toLong(), curCmd(sql.sql))
            }
        }
    }

    /** How one H2 column travels: INTN, BITN, FLTN, DATETIMN or NVARCHAR (n or max). */
    private enum class Kind { INT, BIGINT, BIT, FLOAT, DATETIME, NVARCHAR, NVARCHAR_MAX }

    private fun kindOf(sqlType: Int, precision: Int): Kind = when (sqlType) {
        Types.INTEGER, Types.SMALLINT, Types.TINYINT -> Kind.INT
        Types.BIGINT -> Kind.BIGINT
        Types.BOOLEAN, Types.BIT -> Kind.BIT
        Types.DOUBLE, Types.FLOAT, Types.REAL, Types.DECIMAL, Types.NUMERIC -> Kind.FLOAT
        Types.TIMESTAMP, Types.TIMESTAMP_WITH_TIMEZONE, Types.DATE, Types.TIME -> Kind.DATETIME
        Types.CLOB, Types.NCLOB, Types.LONGVARCHAR, Types.LONGNVARCHAR -> Kind.NVARCHAR_MAX
        else -> if (precision in 1..4000) Kind.NVARCHAR else Kind.NVARCHAR_MAX
    }

    private fun writeResultSet(rs: ResultSet, out: TdsWriter): Int {
        val md = rs.metaData
        val kinds = (1..md.columnCount).map { kindOf(md.getColumnType(it), md.getPrecision(it)) }
        out.byte(Token.COLMETADATA).short(kinds.size)
        kinds.forEachIndexed { i, kind ->
            out.int(0).short(0x0001) // user type; flags: nullable
            when (kind) {
                Kind.INT -> out.byte(TdsType.INTN).byte(4)
                Kind.BIGINT -> out.byte(TdsType.INTN).byte(8)
                Kind.BIT -> out.byte(TdsType.BITN).byte(1)
                Kind.FLOAT -> out.byte(TdsType.FLTN).byte(8)
                Kind.DATETIME -> out.byte(TdsType.DATETIMN).byte(8)
                Kind.NVARCHAR -> out.byte(TdsType.NVARCHAR).short(md.getPrecision(i + 1) * 2).bytes(COLLATION)
                Kind.NVARCHAR_MAX -> out.byte(TdsType.NVARCHAR).short(0xFFFF).bytes(COLLATION)
            }
            out.bVarchar(md.getColumnLabel(i + 1))
        }
        var rows = 0
        while (rs.next()) {
            out.byte(Token.ROW)
            kinds.forEachIndexed { i, kind -> writeValue(rs, i + 1, kind, out) }
            rows++
        }
        return rows
    }

    private fun writeValue(rs: ResultSet, col: Int, kind: Kind, out: TdsWriter) {
        when (kind) {
            Kind.INT -> rs.getInt(col).let { if (rs.wasNull()) out.byte(0) else out.byte(4).int(it) }
            Kind.BIGINT -> rs.getLong(col).let { if (rs.wasNull()) out.byte(0) else out.byte(8).long(it) }
            Kind.BIT -> rs.getBoolean(col).let { if (rs.wasNull()) out.byte(0) else out.byte(1).byte(if (it) 1 else 0) }
            Kind.FLOAT -> rs.getDouble(col).let {
                if (rs.wasNull()) out.byte(0) else out.byte(8).long(java.lang.Double.doubleToLongBits(it))
            }
            Kind.DATETIME -> {
                val v = rs.getObject(col)
                if (v == null) out.byte(0) else out.byte(8).datetime(toLocalDateTime(v))
            }
            Kind.NVARCHAR -> {
                val v = rs.getString(col)
                if (v == null) out.short(0xFFFF) else v.toByteArray(Charsets.UTF_16LE).let { out.short(it.size).bytes(it) }
            }
            Kind.NVARCHAR_MAX -> {
                val v = rs.getString(col)
                if (v == null) out.long(TdsType.PLP_NULL)
                else {
                    val b = v.toByteArray(Charsets.UTF_16LE)
                    out.long(b.size.toLong())
                    if (b.isNotEmpty()) out.int(b.size).bytes(b)
                    out.int(0) // PLP terminator
                }
            }
        }
    }

    companion object {
        const val CUR_CMD_SELECT = 0xC1

        /** DONE's CurCmd; the driver takes a row count as an update count only for these commands. */
        fun curCmd(sql: String): Int = when (sql.trim().substringBefore(' ').uppercase()) {
            "INSERT" -> 0xC3
            "DELETE" -> 0xC4
            "UPDATE" -> 0xC5
            "MERGE" -> 0x117
            else -> 0
        }
    }
}
