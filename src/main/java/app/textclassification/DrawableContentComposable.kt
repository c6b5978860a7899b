/*
 * Wraps a Drawable as an invokable composable that draws it through ActionIconComposables at the
 * fixed icon size.
 */
package app.textclassification

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class DrawableContentComposable {

	constructor(drawable: Drawable) {
		this.drawable = drawable
	}

	@Composable
	operator fun invoke(color: Color) {
		ActionIconComposables.drawIconContent(drawable)

	}

	private val drawable: Drawable
}
