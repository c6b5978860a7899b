/*
 * An (String, SnackbarDuration, String) -> Unit callback that returns without using its arguments.
 */
package app.addressbook2

import androidx.compose.material3.SnackbarDuration

class NoOpSemanticsCallback : Function3<String, SnackbarDuration, String, Unit> {
  override fun invoke(
    message: String,
    duration: SnackbarDuration,
    actionLabel: String,
  ) {
    // Intentionally ignores every argument.
  }
}
