package app.navigation3

import androidx.navigation.NavHostController as c0_2
import androidx.navigation.NavBackStackEntry as j_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration as n6_2
import androidx.compose.runtime.Composer
import screens.EntryScreensKt

/**
 * Shows the documents callback screen; the entry's change bits are shifted left by 3 and masked
 * with 0x380 before being passed on.
 */
class ClaimDocumentsCallbackScreen(
    val navigator: c0_2,
    val onAction: (String, n6_2, String) -> Unit
) : Function4<AnimatedContentScope, j_2, Composer, Int, Unit> {


    override fun invoke(playerAnimatedContentScope : AnimatedContentScope,
                        navBackStackEntry : j_2,
    composerInstance : Composer,
    int : Int) {
        EntryScreensKt.DocumentsCallbackScreen(
            (int shl 3) and 0x380,
            navBackStackEntry,
            this.navigator,
            composerInstance,
            this.onAction
        )
    }
}
