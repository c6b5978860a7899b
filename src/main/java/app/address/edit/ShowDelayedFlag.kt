/*
 * Waits 250 ms and then sets focusedFieldState to true; an empty key waits but changes nothing.
 */
package app.address.edit

import kotlinx.coroutines.delay

    internal class ShowDelayedFlag(private val viewModel: EditAddressViewModel, private val key: String) {

        suspend fun show() {
            delay(250L)
            if (key.isNotEmpty()) {
                viewModel.focusedFieldState.value = true
            }
        }
    }
