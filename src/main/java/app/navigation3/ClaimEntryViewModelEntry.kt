package app.navigation3

import androidx.navigation.NavHostController as c0_2
import androidx.navigation.NavBackStackEntry as j_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration as n6_2
import androidx.compose.runtime.Composer
import screens.ClaimEntryScreensKt

/**
 * Shows the claim entry view model screen. Its change bits are shifted left by 3 and masked with
 * 0x380, and onAction is passed last.
 */
class ClaimEntryViewModelEntry(
    val navigator: c0_2,
    val onAction: (String, n6_2, String) -> Unit
) : Function4<AnimatedContentScope, j_2, Composer, Int, Unit> {


    override fun invoke(
        p1: AnimatedContentScope,
        p2: j_2,
        p3: Composer,
        p4: Int
    ) {

        ClaimEntryScreensKt
            .ClaimEntryViewModelScreen(
                (p4 shl 3) and 0x380,
                p2,
                navigator,
                p3,
                onAction
            )
    }


}
