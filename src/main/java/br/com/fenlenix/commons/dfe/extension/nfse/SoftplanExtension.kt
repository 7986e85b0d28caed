/*
 * Adds a Pebble function, registered as getMunicipioPorNome, that maps a city name to a
 * municipality constant from SC and returns null when nothing matches.
 */
package br.com.fenlenix.commons.dfe.extension.nfse

import br.com.fenlenix.commons.dfe.extension.GenericExtension
import br.com.fenlenix.commons.dfe.municipios.SC
import com.mitchellbosecke.pebble.extension.Function
import com.mitchellbosecke.pebble.template.EvaluationContext
import com.mitchellbosecke.pebble.template.PebbleTemplate
import java.util.Locale

class SoftplanExtension: GenericExtension() {

    init {
        addFunction("getMunicipioPorNome", MunicipioPrestador())
    }

    class MunicipioPrestador : Function {
        override fun getArgumentNames(): MutableList<String> = mutableListOf(FROM_ARG_NAME)

        override fun execute(args: MutableMap<String, Any?>, self: PebbleTemplate,
                             context: EvaluationContext?, lineNumber: Int): Any? {
            // A missing nome returns null here; uppercasing with the default locale lets
            // "Florianopolis" match, but an accented "Florianópolis" becomes "FLORIANÓPOLIS" and
            // falls through to null.
            val nomeCidade = (args.get(FROM_ARG_NAME) as String?)?.uppercase(Locale.getDefault()) ?: return null

            return when(nomeCidade) {
                "FLORIANOPOLIS" -> SC.FLORIANOPOLIS
                else -> null
            }

        }

        companion object {
            private val FROM_ARG_NAME = "nome"
        }
    }

}
