/*
 * Wraps PlainContentScreen as a destination's composable content, using only the navigator.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import screens.EntryScreensKt

class PlainContentScreenEntry(
    val navigator: NavHostController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {


    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        // Unlike most entries here, the flags argument comes last, and it is fixed at 0.
        EntryScreensKt.PlainContentScreen(this.navigator, p3, 0)
    }

}
