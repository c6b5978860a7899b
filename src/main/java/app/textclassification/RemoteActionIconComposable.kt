/*
 * Invokable composable for a RemoteAction that draws the action's icon at the fixed icon size;
 * nothing is drawn if the icon cannot be loaded.
 */
package app.textclassification

import android.app.RemoteAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class RemoteActionIconComposable {

	constructor(action: RemoteAction) {
		remoteAction = action
	}

	@Composable
	operator fun invoke(color: Color) {
		val actionIcon = remoteAction.icon
		ActionIconComposables.drawIconResourceContent(actionIcon)

	}

	private val remoteAction: RemoteAction
}
