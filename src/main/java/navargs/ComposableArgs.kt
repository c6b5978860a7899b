package navargs

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import app.navigation2.intValueOf

/** The graph entries' argument check: the change flags as an Int once the scope and entry are there. */
object ComposableArgs {
    fun checkedFlags(changed: Number, scope: AnimatedContentScope?, scopeName: String, entry: NavBackStackEntry?, entryName: String): Int =
        intValueOf(changed, scope, scopeName, entry, entryName)
}
