// Stand-in for the ERP's SQL Server (a TDS server forwarding to H2); not production code.
// Launcher: ErpStandInMain [port] [password] [h2Url]; the login user is sa.
package stubs.erp

import java.io.File
import java.util.concurrent.CountDownLatch

const val DEFAULT_ERP_PORT = 14330
const val DEFAULT_ERP_H2_URL = "jdbc:h2:file:./stubs/data/erp;MODE=MSSQLServer;AUTO_SERVER=TRUE"

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: DEFAULT_ERP_PORT
    val password = args.getOrNull(1) ?: "stub"
    val h2Url = args.getOrNull(2) ?: DEFAULT_ERP_H2_URL
    // Only the user sa is accepted, compared without regard to case, unlike SQL Server, which
    // accepts any login defined on the server.
    val standIn = ErpStandIn(port, h2Url, "sa", password).start()
    Runtime.getRuntime().addShutdownHook(Thread { standIn.stop() })

    val h2Jar = File(org.h2.Driver::class.java.protectionDomain.codeSource.location.toURI()).path
    val absoluteUrl = h2Url.replace(Regex("""^jdbc:h2:(file:)?\./""")) { "jdbc:h2:file:" + File(".").canonicalPath + "/" }
    println("ERP stand-in (SQL Server over TDS, data in H2) on 127.0.0.1:${standIn.port}, user sa, password $password")
    println("Program settings: DATABASE_HOST_NAME=localhost DATABASE_PORT=${standIn.port} DATABASE_NAME=<any> " +
        "DATABASE_USER=sa DATABASE_PASSWORD=$password")
    println("Change rows beside it with H2's Shell:")
    println("  java -cp $h2Jar org.h2.tools.Shell -url \"$absoluteUrl\" -user sa -password \"\"")
    CountDownLatch(1).await()
}
