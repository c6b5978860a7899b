package app.login.ui3

import navigation.NavigationBuilder

/**
 * Returns a builder lambda that leaves every navigation option unchanged.
 */
internal fun EmptyNavigationAction(): (NavigationBuilder) -> Unit {
    return { _: NavigationBuilder -> }
}
