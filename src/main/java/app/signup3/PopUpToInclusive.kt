package app.signup3

import androidx.navigation.PopUpToBuilder

/**
 * Sets inclusive on the pop-up-to options; used as a builder lambda for pop-up-to navigation.
 */
class PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(options: PopUpToBuilder) {
        options.inclusive = true
    }
}
