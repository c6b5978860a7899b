/*
 * Wraps ClaimDocumentsNavScreen as a destination's composable content, built from the navigator
 * alone.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import claimdocuments.ClaimDocumentsNavScreenKt

class ClaimDocumentsContentEntry(
    val navigator: NavHostController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {


    override fun invoke(playerAnimatedContentScope : AnimatedContentScope,
                        navBackStackEntry : NavBackStackEntry,
                        composerInstance : Composer,
                        int : Int) {
        // The screen receives only the navigator and a flags value of 0. Nothing from the back
        // stack entry reaches it from here.
        ClaimDocumentsNavScreenKt.ClaimDocumentsNavScreen(
            this.navigator, composerInstance, 0
        )
    }

}
