package selrirel.form

import androidx.compose.runtime.Composer
import app.ui3.ComposeScreens
import F0.U0_2 as ComposeUtils

/**
 * No-op default for onUpdateDeliveryOptionsRequest; the state and string are discarded.
 */
class HomeActionLambda : (SelriRelHomeState, String) -> Unit {
    override fun invoke(p1: SelriRelHomeState, p2: String) {
        // Ignore this callback
    }
}

class DefaultComposable : (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        // Shows the footer with updated composer flags; the incoming p2 flags are not passed on.
        ComposeScreens.showFooter(p1, ComposeUtils.a(1))
    }
}
