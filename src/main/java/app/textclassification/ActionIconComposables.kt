/*
 * Compose helpers that draw an Android Drawable inside a Box of the fixed icon size. The Icon
 * variant loads the drawable, remembers it per icon and context, and passes it to the Drawable
 * variant.
 */
package app.textclassification

import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import app.dimens.IconSizes

object ActionIconComposables {

	@Composable
	fun drawIconContent(drawable: Drawable) {
		val modifier = Modifier
			.size(IconSizes.size)
		Box(modifier.drawBehind {
			// Bounds are set on every draw to the box's current size, truncated to whole pixels,
			// so the drawable stretches to fill the box.
			drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt());
			drawable.draw(this.drawContext.canvas.nativeCanvas);
		})
	}

	@Composable
	fun drawIconResourceContent(iconResource: Icon) {
		val context = LocalContext.current
		// Nothing is drawn when the icon cannot be loaded
		val drawable = remember(iconResource, context) { iconResource.loadDrawable(context) } ?: return
		drawIconContent(drawable)
	}
}
