/*
 * A String callback that accepts any value and does nothing.
 */
package createclaim.ui

internal class IgnoreStringCallback : Function1<String, Unit> {
    override fun invoke(p1: String) {}
}
