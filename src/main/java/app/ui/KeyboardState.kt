package app.ui

/**
 * Whether the soft keyboard covers the window, as [KeyboardVisibilityListener] measures it on each
 * layout pass.
 */
enum class KeyboardState {
    Opened,
    Closed,
}
