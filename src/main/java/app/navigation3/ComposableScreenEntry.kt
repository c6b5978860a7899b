/*
 * Wraps ADLSelectedLocationDetailsScreen as a destination's composable content, passing the back
 * stack entry and the navigator.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.navigation.screens.SelriRelScreens as SelriRelScreensKt

class ComposableScreenEntry(
    val navigator: NavHostController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {


    /**
     * The flags arithmetic takes bits 4–6 of int down to bits 1–3 and clears everything else. For
     * example, int = 0x30 gives 6, and int = 0x10 gives 2.
     */
    override fun invoke(playerAnimatedContentScope : AnimatedContentScope,
                        navBackStackEntry : NavBackStackEntry,
    composerInstance : Composer,
    int : Int) {
        // Moves the entry's change bits into the screen's own change slot.
        SelriRelScreensKt.ADLSelectedLocationDetailsScreen(
            (int shr 3) and 0xe,
            navBackStackEntry,
            this.navigator,
            composerInstance
        )
    }


}
