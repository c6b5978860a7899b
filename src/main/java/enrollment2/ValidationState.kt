/*
 * The validation states: idle, a retry count that defaults to 1, a visibility flag that defaults
 * to true, or a changed field key.
 */
package enrollment2

import app.support.FieldKey

sealed class ValidationState {
    object Idle : ValidationState()
    class RetryCount(val retries: Int = 1): ValidationState()
    class VisibilityFlag(val visible: Boolean = true): ValidationState()
    class TextFieldChanged(val textFieldKey: FieldKey): ValidationState()
}
