/*
 * Sealed navigation events; the only case is a stateless back navigation.
 */
package brirolia

sealed class NavigationEvent {
    data object NavigateBack : NavigationEvent()
}
