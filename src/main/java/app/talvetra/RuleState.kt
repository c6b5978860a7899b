package app.talvetra

/**
 * Where one rule of a rule list stands for the typed text: not checked yet (empty text), met, or
 * broken. The list draws a tick or a cross and tags the row with it.
 */
enum class RuleState {
    DEFAULT,
    SUCCESS,
    FAIL,
}
