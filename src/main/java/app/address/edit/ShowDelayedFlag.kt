package app.address.edit

import coroutines.CoroutineDelay

    internal class ShowDelayedFlag(private val viewModel: EditAddressViewModel, private val key: String) {

        suspend fun show() {
            // Waits 250 ms first; an empty key then leaves focus unchanged.
            CoroutineDelay.delay(250L)
            if (key.isNotEmpty()) {
                viewModel.focusedFieldState.value = true
            }
        }
    }
