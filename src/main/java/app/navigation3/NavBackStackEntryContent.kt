package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration as n6_2
import androidx.compose.runtime.Composer
import app.navigation.screens.DalleNorRescheduleSavedScreen
import androidx.navigation.NavHostController as c0_2
import androidx.navigation.NavBackStackEntry as j_2
/**
 * Adapts a destination's composable lambda to DalleNorRescheduleSavedScreen.
 */
class NavBackStackEntryContent(
    val navController: c0_2, val content: (String, n6_2, String?) -> Unit
) : Function4<AnimatedContentScope, j_2, Composer?, Int, Unit> {

    override operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: j_2,
        composer: Composer?,
        changed: Int
    ) {
        DalleNorRescheduleSavedScreen(
            changed shr 3 and 14,
            navBackStackEntry,
            navController,
            composer,
            content
        )
    }
}
