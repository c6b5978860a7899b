package app.state

import androidx.lifecycle.SavedStateHandle
import app.login2.InputFlows
import kotlinx.coroutines.CoroutineScope

/** An input field's text and error, kept in step with [handle] under [key]. */
fun inputStateFlow(handle: SavedStateHandle, key: String, scope: CoroutineScope) = InputFlows.createInputFlow(handle, key, scope)
