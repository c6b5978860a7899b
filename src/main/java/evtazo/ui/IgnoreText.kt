/*
 * Same as IgnoreInput: a String callback whose invoke ignores its argument and returns Unit.
 */
package evtazo.ui

import kotlin.Unit
import kotlin.jvm.functions.Function1

class IgnoreText : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
