package app.filters

/**
 * Returns the input unchanged when [index] is 0; otherwise sets the flag on the
 * popUpTo builder it receives and returns Unit.
 */
class IdentityOrPopUpTo(val index: Int) : Function1<Any, Any> {
    /**
     * Index 0 acts as an identity offset in the transitions above; any other index expects a
     * W2.q0_2 and throws otherwise.
     */
    override fun invoke(p1: Any): Any {
            if (index == 0) return p1
            (p1 as androidx.navigation.PopUpToBuilder).inclusive = true
            return Unit
    }
}
