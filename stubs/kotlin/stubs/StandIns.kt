// Stand-ins for development and tests, not part of the program: starts the integration web API
// stand-in and the ERP SQL Server stand-in together, as stubs/app-home/conf/config.properties expects.
package stubs

import java.nio.file.Paths
import stubs.api.ApiStandIn
import stubs.erp.DEFAULT_ERP_H2_URL
import stubs.erp.DEFAULT_ERP_PORT
import stubs.erp.ErpStandIn

fun main() {
    val api = ApiStandIn(18080, Paths.get("stubs/app-home/api-data.properties")).start()
    val erp = ErpStandIn(DEFAULT_ERP_PORT, DEFAULT_ERP_H2_URL, "sa", "stub").start()
    println("API: ${api.rootPath}  ERP (TDS): 127.0.0.1:${erp.port}  (Ctrl+C ends both)")
    Thread.currentThread().join()
}
