package app.deleteprofile

/**
 * Kind 0 and 1 both apply the captured string to the receiver; any other kind calls w() on the
 * captured navigation controller.
 */
class ActionLambda(
    val captured: Any,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> o1.E_2.i(captured as String, argument as o1.I_2)
            1 -> o1.E_2.i(captured as String, argument as o1.I_2)
            else -> (captured as W2.m).w()
        }
    }
}
