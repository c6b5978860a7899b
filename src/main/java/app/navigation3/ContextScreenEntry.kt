package app.navigation3

import androidx.navigation.NavHostController as c0_2
import androidx.navigation.NavBackStackEntry as j_2
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import screens.StartupScreensKt

/**
 * Renders the startup screen with the navigator and the application context.
 */
class ContextScreenEntry(
    val navigator: c0_2,
    val appContext: Context
) : Function4<AnimatedContentScope, j_2, Composer, Int, Unit> {



    override fun invoke(p1: AnimatedContentScope, p2: j_2, p3: Composer,
                        p4: Int) {
        // Passes 0 as the change bits, so the incoming p4 is ignored.
        StartupScreensKt.StartupScreen(
            0,
            this.navigator,
            this.appContext, p3
        )
    }

}
