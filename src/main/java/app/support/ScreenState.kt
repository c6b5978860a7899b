/*
 * Three singleton states; the class is sealed, so a when over Unset, Pending and Done is
 * exhaustive.
 */
package app.support

sealed class ScreenState {
    object Unset : ScreenState()
    object Pending : ScreenState()
    object Done : ScreenState()
}
