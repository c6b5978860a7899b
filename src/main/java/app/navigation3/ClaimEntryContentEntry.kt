package app.navigation3

import androidx.navigation.NavHostController as c0_2
import androidx.navigation.NavBackStackEntry as j_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import screens.ClaimEntryScreensKt

/**
 * Renders the claim entry content screen; only the bits under 0x70 of p4 are passed on, with no
 * shift.
 */
class ClaimEntryContentEntry(
    val navigator: c0_2
) : Function4<AnimatedContentScope, j_2, Composer, Int, Unit> {


    override fun invoke(p1: AnimatedContentScope, p2: j_2, p3: Composer,
                        p4: Int) {
        ClaimEntryScreensKt.ClaimEntryContentScreen(
            p4 and 0x70,
            p2,
            navigator,
            p3
        )
    }

}
