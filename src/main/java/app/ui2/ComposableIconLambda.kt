/*
 * Renders, inside composition, a Text showing the StringResources string looked up by resId.
 */
package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import resources.StringResources

class ComposableIconLambda(
	private val resId: Int,
) {

	@Composable
	operator fun invoke() {
		Text(StringResources.getString(resId))
	}
}
