/*
 * String callback that takes a mode, though both branches ignore the argument and do nothing.
 */
package app.globalization

class StringSwitchCallback(private val mode: Int) : (String) -> Unit {
    override fun invoke(p1: String) {
        when (mode) {
            0 -> { }
            else -> { }
        }
    }
}
