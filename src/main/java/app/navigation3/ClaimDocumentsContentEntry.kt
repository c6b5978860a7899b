package app.navigation3

import androidx.navigation.NavHostController as c0_2
import androidx.navigation.NavBackStackEntry as j_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import claimdocuments.ClaimDocumentsNavScreenKt

/**
 * Renders the claim documents nav screen; the back stack entry and change bits are not used.
 */
class ClaimDocumentsContentEntry(
    val navigator: c0_2
) : Function4<AnimatedContentScope, j_2, Composer, Int, Unit> {


    override fun invoke(playerAnimatedContentScope : AnimatedContentScope,
                        navBackStackEntry : j_2,
                        composerInstance : Composer,
                        int : Int) {
        ClaimDocumentsNavScreenKt.ClaimDocumentsNavScreen(
            this.navigator, composerInstance, 0
        )
    }

}
