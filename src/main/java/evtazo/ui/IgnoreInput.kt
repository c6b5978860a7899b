/*
 * Accepts a String and discards it, since invoke has an empty body with no side effect.
 */
package evtazo.ui

import kotlin.Unit
import kotlin.jvm.functions.Function1

class IgnoreInput : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
