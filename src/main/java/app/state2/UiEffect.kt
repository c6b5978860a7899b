/*
 * UI effects: a snack bar with an optional message, or a cancel-success signal.
 */
package app.state2

sealed interface UiEffect {
	data class ShowSnackBar(val message: String? = null) : UiEffect
	data object CancelSuccess : UiEffect
}
