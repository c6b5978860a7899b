package app.navigation3

import androidx.navigation.NavHostController as c0_2
import androidx.navigation.NavBackStackEntry as j_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import screens.EntryScreensKt

/**
 * Renders the plain content screen; the back stack entry and the change bits are ignored.
 */
class PlainContentScreenEntry(
    val navigator: c0_2
) : Function4<AnimatedContentScope, j_2, Composer, Int, Unit> {


    override fun invoke(p1: AnimatedContentScope, p2: j_2, p3: Composer, p4: Int) {
        EntryScreensKt.PlainContentScreen(this.navigator, p3, 0)
    }

}
