/*
 * Kind 0 does nothing; every other kind needs a PopUpToBuilder argument, or the cast throws, and
 * marks it inclusive.
 */
package app.login.ui3

import androidx.navigation.PopUpToBuilder

class TrueSetterLambda(private val kind: Int) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (kind) {
            // empty semantics block
            0 -> {
            }

            else -> (arg as PopUpToBuilder).inclusive = true
        }
    }
}
