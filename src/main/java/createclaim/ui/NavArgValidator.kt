/*
 * Requires a non-null animated content scope and back stack entry; Kotlin's parameter check throws
 * for a null one, naming it by scopeName or entryName.
 */
package createclaim.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Intrinsics

object NavArgValidator {
    fun validateNavArgs(
        changed: Number,
        scope: AnimatedContentScope?,
        scopeName: String,
        entry: NavBackStackEntry?,
        entryName: String
    )   {
        changed.toInt()
        Intrinsics.checkNotNullParameter(scope, scopeName)
        Intrinsics.checkNotNullParameter(entry, entryName)
    }
}
