/*
 * Extends the shared Pebble extension with isIssRetido, which turns a text flag into the numeric
 * code 1 or 2.
 */
package br.com.fenlenix.commons.dfe.extension

import com.mitchellbosecke.pebble.extension.Function
import com.mitchellbosecke.pebble.template.EvaluationContext
import com.mitchellbosecke.pebble.template.PebbleTemplate

class NeoGridExtension: GenericExtension() {
    init {
        addFunction("isIssRetido", IsIssRetido())
    }

    class IsIssRetido : Function {
        override fun execute(args: MutableMap<String, Any?>, self: PebbleTemplate,
                             context: EvaluationContext?, lineNumber: Int): Any {
            // A non-String argument fails this cast; "TRUE" or "true" yields 1, while null, "sim"
            // or any other text yields 2.
            val issRetido = args.get(FROM_ARG_NAME) as String?
            return when (issRetido) {
                null -> 2
                else -> if (issRetido.toBoolean()) 1 else 2
            }
        }
        override fun getArgumentNames(): MutableList<String> = mutableListOf(FROM_ARG_NAME)
        companion object {
            private val FROM_ARG_NAME = "valor"
        }
    }
}
