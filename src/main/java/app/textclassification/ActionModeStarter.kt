/*
 * Runnable posted to the view's thread to start an action mode for a menu provider. It stores the
 * result on the owner, and if the view returns no mode it closes the session so the waiting start
 * call can end.
 */
package app.textclassification

import app.textclassification.RequestBuilderHolder.ActionModeCloser

class ActionModeStarter : Runnable {

	constructor(owner: RequestBuilderHolder, menuProvider: QuizAnswerItem, closer: ActionModeCloser) {
		this.owner = owner
		this.menuProvider = menuProvider
		this.closer = closer
	}

	private val owner: RequestBuilderHolder
	private val menuProvider: QuizAnswerItem
	private val closer: ActionModeCloser

	override fun run() {
		val mode = owner.view.startActionMode(LocationHeader(menuProvider), 1)
		owner.actionMode = mode
		if (mode == null) {
			closer.close();
		}
	}
}
