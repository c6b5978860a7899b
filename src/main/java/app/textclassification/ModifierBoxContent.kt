/*
 * Composable wrapper that lays out the given content in a Box with the given modifier. Each time
 * the box is globally positioned, it writes the box's layout coordinates into the shared state, so
 * other code can read where the content sits.
 */
package app.textclassification

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.runtime.MutableState
class ModifierBoxContent {

	constructor(
		modifier: Modifier,
		contentState: MutableState<LayoutCoordinates?>,
		content: @Composable () -> Unit
	) {
		this.modifier = modifier
		this.contentState = contentState
		this.content = content
	}

	private val modifier: Modifier
	private val contentState: MutableState<LayoutCoordinates?>
	private val content: @Composable () -> Unit

	@Composable
	operator fun invoke() {
		val boxModifier = modifier.onGloballyPositioned { coordinates ->
			contentState.value = coordinates
		}
		// propagateMinConstraints passes the box's incoming minimum size down to the content, so
		// the content is at least that large.
		Box(boxModifier, propagateMinConstraints = true) {
			content()
		}
	}
}
