/*
 * Takes two strings, ignores them and returns Unit.
 */
package app.address2

class UnusedStringPairAction : (String, String) -> Unit {
    override fun invoke(p0: String, p1: String) = Unit
}
