/*
 * Accepts two strings and does nothing with them, returning Unit.
 */
package app.address2

class UnusedStringPairCallback : (String, String) -> Unit {
    override fun invoke(p0: String, p1: String) = Unit
}
