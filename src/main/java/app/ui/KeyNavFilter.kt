/*
 * Key handler that returns true, marking the event consumed, only for the M, N and O keys.
 */
package app.ui

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent

object KeyNavFilter : (KeyEvent) -> Boolean {

    override fun invoke(keyEvent: KeyEvent): Boolean {
        val keyCode = keyEvent.nativeKeyEvent.keyCode
        return Key(keyCode) in listOf(Key.m, Key.n, Key.o)
    }
}
