package app.login.ui3

import androidx.navigation.PopUpToBuilder
/**
 * Makes a popUpTo call remove its target destination as well.
 */
class PopUpToInclusiveLambda : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popuptobuilderObject: PopUpToBuilder) {
        popuptobuilderObject.inclusive = true
    }
}
