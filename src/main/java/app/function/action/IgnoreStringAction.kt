/*
 * A (String) -> Unit callback that discards its argument and does nothing.
 */
package app.function.action

class IgnoreStringAction : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
