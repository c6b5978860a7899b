/*
 * Wraps a DelayedAction so that invoking this object runs it and suspends.
 */
package app.screens.actions

import delayed.DelayedAction

class AwaitAndRunBlock(private val delegate: DelayedAction) {
     suspend operator fun invoke() {
        delegate.execute()
    }
}
