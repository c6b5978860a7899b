package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Intrinsics

/**
 * Returns [number] as an Int after checking that [animatedContentScope] and [navBackStackEntry]
 * are not null; [key] and [tag] are the parameter names reported if a check fails.
 */
fun intValueOf(
  number: Number,
  animatedContentScope: AnimatedContentScope?,
  key: String,
  navBackStackEntry: NavBackStackEntry?,
  tag: String
): Int {
  // Conversion happens before the null checks, so a null argument still throws after truncating
  // the number.
  val intValue = number.toInt()
  Intrinsics.checkNotNullParameter(animatedContentScope, key)
  Intrinsics.checkNotNullParameter(navBackStackEntry, tag)
  return intValue
}
