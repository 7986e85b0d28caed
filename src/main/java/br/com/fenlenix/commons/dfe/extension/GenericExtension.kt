package br.com.fenlenix.commons.dfe.extension

import com.mitchellbosecke.pebble.extension.AbstractExtension
import com.mitchellbosecke.pebble.extension.Function
import com.mitchellbosecke.pebble.template.EvaluationContext
import com.mitchellbosecke.pebble.template.PebbleTemplate

abstract class GenericExtension: AbstractExtension() {
    override fun getFunctions(): MutableMap<String, Function> = functions

    /**
     * Must stay above the init block, because Kotlin runs initializers top to bottom and
     * addFunction would otherwise write to a map that does not exist yet.
     */
    private val functions = mutableMapOf<String, Function>()

    init {
        addFunction("toDouble", ToDouble())
    }

    fun addFunction(functionName: String, function: Function) {
        functions[functionName] = function
    }

    class ToDouble : Function {
        override fun execute(args: MutableMap<String, Any?>, self: PebbleTemplate,
                             context: EvaluationContext?, lineNumber: Int): Any? {
            // A missing or null valor gives 0.0, "12.5" gives 12.5, and a non-numeric string
            // throws NumberFormatException.
            return args.get(Companion.FROM_ARG_NAME)?.toString()?.toDouble() ?: 0.0
        }

        override fun getArgumentNames(): MutableList<String> = mutableListOf(Companion.FROM_ARG_NAME)
        companion object {
            private val FROM_ARG_NAME = "valor"
        }
    }
}
