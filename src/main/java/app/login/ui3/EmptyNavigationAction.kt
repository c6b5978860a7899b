/*
 * Supplies a navigation-options callback that ignores its builder and changes nothing.
 */
package app.login.ui3

import androidx.navigation.NavOptionsBuilder
internal fun EmptyNavigationAction(): (NavOptionsBuilder) -> Unit {
    return { _: NavOptionsBuilder -> }
}
