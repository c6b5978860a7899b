package uistate

/**
 * UI states: Idle is a singleton, while Loading and Loaded compare by identity.
 */
sealed class UiState {

    object Idle : UiState()

    class Loading : UiState()

    class Loaded : UiState()
}
