package app.checkout3

// Only callback type 1 acts: it makes the pop-up-to inclusive; the other types ignore their argument.
class MultiActionCallback(private val callbackType: Int): (Any) -> Unit {
    override fun invoke(it: Any) {
        when (callbackType) {
            // Throws ClassCastException if the argument is not a W2.q0_2.
            1 -> (it as androidx.navigation.PopUpToBuilder).inclusive = true
        }
    }
}
