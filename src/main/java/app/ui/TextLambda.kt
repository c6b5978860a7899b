package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.model.ComposeLabel

class TextLambda(
  val model: ComposeLabel,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p0: Composer, p1: Int) {
    Text(
      text = stringResource(model.textResId),
      maxLines = if (model.singleLine) 1 else model.maxLines,
      overflow = model.overflow
    )
  }
}
