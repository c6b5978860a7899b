/*
 * Wraps StartupScreen as a destination's composable content, built from the navigator and a
 * Context.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import screens.StartupScreensKt

class ContextScreenEntry(
    val navigator: NavHostController,
    val appContext: Context
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {



    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer,
                        p4: Int) {
        // Flags go first as 0, followed by the navigator and the context. The back stack entry is
        // not passed on, so the screen gets no route arguments here.
        StartupScreensKt.StartupScreen(
            0,
            this.navigator,
            this.appContext, p3
        )
    }

}
