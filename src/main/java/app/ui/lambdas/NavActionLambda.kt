/*
 * Applies one of three receiver configurations, chosen by hint.
 */
package app.ui.lambdas

import androidx.compose.ui.semantics.testTagsAsResourceId

class NavActionLambda(private val hint: Int) :
    Function1<Any, Unit> {
    override fun invoke(receiver: Any) {
        // Hint 0 exposes test tags as resource ids, hint 1 makes popUpTo inclusive, and any other
        // hint passes the semantics receiver to o1.E_2.d.
        when (hint) {
            0 -> (receiver as androidx.compose.ui.semantics.SemanticsPropertyReceiver).testTagsAsResourceId = true
            1 -> (receiver as androidx.navigation.PopUpToBuilder).inclusive = true
            else -> o1.E_2.d(receiver as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
        }
    }
}
