/*
 * Sealed set of two payload-free events, delivered through the uiEvent flow of AccountUserState.
 */
package app.account

sealed class AccountUiEvent {
    object EmptyEvent:AccountUiEvent()
    object ClearEvent:AccountUiEvent()

}
