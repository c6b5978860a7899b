package app.navigation3

import androidx.navigation.NavHostController as c0_2
import androidx.navigation.NavBackStackEntry as j_2
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration as n6_2
import androidx.compose.runtime.Composer
import screens.EntryScreensKt

/**
 * Shows the context callback screen. The change bits are shifted left by 6 and masked with 0x1c00,
 * because this screen takes the application context as an extra parameter.
 */
class ClaimEntryContextCallbackScreen(
    val navigator: c0_2,
    val appContext: Context,
    val onAction: (String, n6_2, String) -> Unit
) : Function4<AnimatedContentScope, j_2, Composer, Int, Unit> {


    override fun invoke(
        playerAnimatedContentScope: AnimatedContentScope,
        navBackStackEntry: j_2,
        composerInstance: Composer,
        int: Int
    ) {
        EntryScreensKt.ContextCallbackScreen(
            (int shl 6) and 0x1c00,
            navBackStackEntry,
            navigator,
            appContext,
            composerInstance,
            onAction
        )
    }


}
