/*
 * Callback whose kind picks the expected argument type: FieldStringBuilder for 0, Boolean for 1,
 * String otherwise.
 */
package app.addressbook.ui

class PostSelectLambda(private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        @Suppress("UNUSED_PARAMETER")
        when (kind) {
            0 -> { val fs = p1 as FieldStringBuilder }
            1 -> { val b = p1 as Boolean }
            else -> { val s = p1 as String }
        }
    }
}
