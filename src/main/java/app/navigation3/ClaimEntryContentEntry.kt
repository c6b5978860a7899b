/*
 * Wraps ClaimEntryContentScreen as a destination's composable content, passing the back stack
 * entry and the navigator.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import screens.ClaimEntryScreensKt

class ClaimEntryContentEntry(
    val navigator: NavHostController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {


    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer,
                        p4: Int) {
        // Masking with 0x70 keeps bits 4–6 of p4 where they are and clears the rest. For example,
        // 0x7f becomes 0x70.
        ClaimEntryScreensKt.ClaimEntryContentScreen(
            p4 and 0x70,
            p2,
            navigator,
            p3
        )
    }

}
