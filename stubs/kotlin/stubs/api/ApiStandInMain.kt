// Stands in for the integration web API (test/dev stand-in): command-line entry point.
// Arguments: [port (default 18080)] [data file (default stubs/app-home/api-data.properties)]
package stubs.api

import java.nio.file.Paths

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 18080
    val dataFile = Paths.get(args.getOrNull(1) ?: "stubs/app-home/api-data.properties").toAbsolutePath()
    val standIn = ApiStandIn(port, dataFile).start()
    Runtime.getRuntime().addShutdownHook(Thread { standIn.stop() })
    println("Integration web API stand-in at ${standIn.rootPath} (data file: $dataFile)")
    println("Run the program with -DAPI_ROOT_PATH=${standIn.rootPath}")
}
