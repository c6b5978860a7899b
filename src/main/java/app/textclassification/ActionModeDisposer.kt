/*
 * Disposal callback for a RequestBuilderHolder: it disposes pending toolbar input and the toolbar
 * handler, finishes any active action mode, and clears the holder's reference.
 */
package app.textclassification

import app.compose.core.Callback2

class ActionModeDisposer : Callback2 {

	constructor(owner: RequestBuilderHolder) {
		this.owner = owner
	}

	private val owner: RequestBuilderHolder

	override fun onDispose() {
		val toolbarHandler = owner.toolbarHandler
		val pendingInput = toolbarHandler.pending
		if (pendingInput != null) {
			pendingInput.dispose()
		}
		toolbarHandler.dispose()
		val mode = owner.actionMode
		if (mode != null) {
			mode.finish()
		}
		owner.actionMode = null
	}
}
