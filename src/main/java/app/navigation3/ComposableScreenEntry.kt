package app.navigation3

import androidx.navigation.NavHostController as c0_2
import androidx.navigation.NavBackStackEntry as j_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.navigation.screens.SelriRelScreens as SelriRelScreensKt

/**
 * Renders the selected-location details screen for a back stack entry.
 */
class ComposableScreenEntry(
    val navigator: c0_2
) : Function4<AnimatedContentScope, j_2, Composer, Int, Unit> {


    override fun invoke(playerAnimatedContentScope : AnimatedContentScope,
                        navBackStackEntry : j_2,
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
