/*
 * A popUpTo block that marks the pop as inclusive, so the target destination is removed as well.
 */
package app.ui.lambdas

class PopUpToInclusiveLambda(
    private val hint: Int,
) : Function1<androidx.navigation.PopUpToBuilder, Unit> {
    override fun invoke(builder: androidx.navigation.PopUpToBuilder) {
        // Both branches set inclusive, so the outcome is the same for every hint.
        when (hint) {
            0 -> (builder as androidx.navigation.PopUpToBuilder).inclusive = true
            else -> builder.inclusive = true
        }
    }
}
