/*
 * Wraps a two-argument function and forwards both arguments to it unchanged.
 */
package app.preferences.ui

class IntStringInvoker(private val action: (Int, String) -> Unit) : (Int, String) -> Unit {
    override fun invoke(p1: Int, type: String) {
        action(p1, type)
    }
}
