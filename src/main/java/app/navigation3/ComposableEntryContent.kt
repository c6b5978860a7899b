package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration as n6_2
import androidx.compose.runtime.Composer
import app.navigation.screens.PersonalInfoScreens.EditEmailScreen
import androidx.navigation.NavController as c0_2
import androidx.navigation.NavBackStackEntry as j_2
/**
 * Adapts a destination's composable lambda to the EditEmailScreen call, forwarding the back-stack
 * entry, the holder and the content callback.
 */
class ComposableEntryContent(
    val entryHolder: c0_2,
    val content: (String, n6_2, String) -> Unit
) : Function4<AnimatedContentScope, j_2, Composer?, Int, Unit> {
    override operator fun invoke(
        scope: AnimatedContentScope,
        entry: j_2,
        composer: Composer?,
        changed: Int
    ) {
        EditEmailScreen(
            changed shl 3 and 0x380,
            entry,
            entryHolder,
            composer,
            content
        )
    }
}
