/*
 * Two-case result of the reminder visibility check: Show or Hide.
 */
package app.preferences

sealed class VisibilityState {
    data object Show : VisibilityState()
    data object Hide : VisibilityState()
}
