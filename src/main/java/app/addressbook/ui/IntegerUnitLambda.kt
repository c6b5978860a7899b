/*
 * Callback that casts its argument to Int for kind 0, or to String for any other kind, then
 * returns.
 */
package app.addressbook.ui

class IntegerUnitLambda(private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        @Suppress("UNUSED_PARAMETER")
        when (kind) {
            0 -> { val i = p1 as Int }
            else -> { val s = p1 as String }
        }
    }
}
