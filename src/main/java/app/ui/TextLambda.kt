/*
 * Draws a ComposeLabel as Text by casting the content lambda to the Composer-and-flags shape and
 * calling it.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.model.ComposeLabel

class TextLambda(
  val model: ComposeLabel,
) : Function2<Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p0: Composer, p1: Int) {
    (content as Function2<Composer, Int, Unit>).invoke(p0, p1)
  }

  /**
   * One line when singleLine is set, otherwise model.maxLines; the text comes from the label's
   * string resource.
   */
  private val content: @Composable () -> Unit = {
    Text(
      text = stringResource(model.textResId),
      maxLines = if (model.singleLine) 1 else model.maxLines,
      overflow = model.overflow
    )
  }
}
