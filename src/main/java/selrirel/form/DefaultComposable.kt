package selrirel.form

import androidx.compose.runtime.Composer
import app.ui3.ComposeScreens
import F0.U0_2 as ComposeUtils

class DefaultComposable : (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        // Shows the footer with updated composer flags; the incoming p2 flags are not passed on.
        ComposeScreens.showFooter(p1, ComposeUtils.a(1))
    }
}
