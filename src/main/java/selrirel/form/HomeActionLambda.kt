/*
 * A do-nothing (SelriRelHomeState, String) callback that discards both arguments.
 */
package selrirel.form

class HomeActionLambda : (SelriRelHomeState, String) -> Unit {
    override fun invoke(p1: SelriRelHomeState, p2: String) {
        // Ignore this callback
    }
}
