package app.login.ui3

import androidx.navigation.NavOptionsBuilder as NavigationBuilder
/**
 * Returns a builder lambda that leaves every navigation option unchanged.
 */
internal fun EmptyNavigationAction(): (NavigationBuilder) -> Unit {
    return { _: NavigationBuilder -> }
}
