package app.deleteprofile

/**
 * Kind 0 and 1 both apply the captured string to the receiver; any other kind pops the back stack of the
 * captured navigation controller.
 */
class ActionLambda(
    val captured: Any,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> o1.E_2.i(captured as String, argument as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
            1 -> o1.E_2.i(captured as String, argument as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
            else -> (captured as androidx.navigation.NavController).popBackStack()
        }
    }
}
