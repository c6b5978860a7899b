/*
 * Two-argument callback whose argument order and result type are chosen by kind.
 */
package app.addressbook.ui

class BooleanStringLambda(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNUSED_PARAMETER")
        when (kind) {
            // Kind 0 takes String then Boolean and returns an empty string; other kinds return
            // Unit.
            0 -> { val s = p1 as String; val b = p2 as Boolean; return "" }
            else -> { val b = p1 as Boolean; val s = p2 as String; return kotlin.Unit }
        }
    }
}
