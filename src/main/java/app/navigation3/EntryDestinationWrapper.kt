/*
 * Renders AddEmailPrefScreen for a back-stack entry using only the held controller; no callback is
 * stored.
 */
package app.navigation3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.navigation.screens.EmailPreferencesScreens
import app.navigation2.intValueOf

class EntryDestinationWrapper(val controller: NavController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // The screen gets the entry and a masked intValueOf result; and 112 keeps only 16, 32 and
        // 64, so 80 stays 80.
        EmailPreferencesScreens.AddEmailPrefScreen(intValueOf(changed, scope, "\$this\$composable", entry, "entry") and 112, entry, controller, composer)
    }
}
