/*
 * Casts its argument to String in mode 0, otherwise to Boolean, then discards it.
 */
package app.address2

class UnusedArgCallback(val mode: Int) : (Any) -> Unit {
    override fun invoke(p0: Any) {
        when (mode) { 0 -> p0 as String; else -> p0 as Boolean }
    }
}
