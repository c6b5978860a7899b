/*
 * Composable function object that draws content in a top-start Box; the Box's key handler,
 * KeyNavFilter, consumes M, N and O key events that reach it.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onKeyEvent

class BoxedContent(
  val content: ComposableLambda
) : Function2<Composer, Int, Unit> {
  override fun invoke(p0: Composer, p1: Int) {
    val modifier = Modifier.onKeyEvent(remember { KeyNavFilter })
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
      content(p0, 0)
    }
  }
}
