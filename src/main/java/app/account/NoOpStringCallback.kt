/*
 * String callback whose invoke ignores its argument and does nothing.
 */
package app.account

internal class NoOpStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
