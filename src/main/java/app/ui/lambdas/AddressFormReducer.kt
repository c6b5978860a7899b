package app.ui.lambdas

import com.galberio.mobile.android.claims.createclaim.model.AddressFormState

/**
 * Lambda for navigation popUpTo and address form state copies.
 *
 * @param type Operation type (0 = pop up to inclusive, other = copy form state)
 */
class AddressFormReducer(
    val type: Int
) : (Any?) -> Any? {

    /**
     * Type 0 works on a navigation option; every other value works on a form state.
     */
    override fun invoke(input: Any?): Any {
        return when (type) {
            0 -> setInclusive(input)
            else -> copyFormState(input)
        }
    }

    /**
     * Returns a copy of the AddressFormState with every field unchanged.
     */
    private fun copyFormState(input: Any?): Any {
        val currentFormState = input as AddressFormState
        // copy() with no arguments gives a new instance with equal fields and the same nested
        // references.
        return currentFormState.copy()
    }

    /**
     * Sets inclusive flag to true.
     * Used for navigation pop up to.
     */
    private fun setInclusive(input: Any?): Any {
        // Setting a to true makes the popUpTo target itself popped as well.
        val popUpTo = input as androidx.navigation.PopUpToBuilder
        popUpTo.inclusive = true
        return Unit
    }
}
