package app.login.ui3

import androidx.navigation.PopUpToBuilder as q0_2
class PopUpToInclusiveLambda : Function1<q0_2, Unit> {
    override fun invoke(popuptobuilderObject: q0_2) {
        // Inclusive means the target destination is popped as well, not only the entries above it.
        popuptobuilderObject.inclusive = true
    }
}
