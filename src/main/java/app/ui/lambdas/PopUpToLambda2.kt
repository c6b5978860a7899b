/*
 * With hint 0 a popUpTo block is made inclusive; any other hint passes a semantics receiver to
 * o1.E_2.d.
 */
package app.ui.lambdas

class PopUpToLambda2(
    private val hint: Int,
) : Function1<Any, Unit> {
    override fun invoke(arg: Any) {
        when (hint) {
            0 -> (arg as androidx.navigation.PopUpToBuilder).inclusive = true
            else -> o1.E_2.d(arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
        }
    }
}
