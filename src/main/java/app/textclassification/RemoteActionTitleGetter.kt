/*
 * Invokable composable that returns a RemoteAction's title as a plain String, dropping any
 * CharSequence styling.
 */
package app.textclassification

import android.app.RemoteAction
import androidx.compose.runtime.Composable

class RemoteActionTitleGetter {

	constructor(action: RemoteAction) {
		remoteAction = action
	}

	private val remoteAction: RemoteAction

	@Composable
	operator fun invoke(): String {
		val actionTitle = remoteAction.title
		val titleString = actionTitle.toString()
		return titleString
	}
}
