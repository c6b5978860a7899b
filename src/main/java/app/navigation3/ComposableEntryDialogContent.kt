package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration as n6_2
import androidx.compose.runtime.Composer
import app.navigation.screens.StoreLocatorScreens
import androidx.navigation.NavHostController as c0_2
import androidx.navigation.NavBackStackEntry as j_2
/**
 * Same adapter shape as ComposableEntryContent, but renders StoreDetailScreen.
 */
class ComposableEntryDialogContent(
    val entryHolder: c0_2,
    val content: (String, n6_2, String?) -> Unit
) : Function4<AnimatedContentScope, j_2, Composer?, Int, Unit> {
    override operator fun invoke(
        scope: AnimatedContentScope,
        entry: j_2,
        composer: Composer?,
        changed: Int
    ) {
        // Shifts bits 4-6 of changed to bits 7-9 and drops the rest, e.g. 0x70 gives 0x380.
        StoreLocatorScreens.StoreDetailScreen(changed shl 3 and 0x380, entry, entryHolder, composer, content)
    }
}
