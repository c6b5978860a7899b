/*
 * Setter callback that writes each string it receives into the wrapped MutableState, replacing the
 * previous value.
 */
package app.home

import androidx.compose.runtime.MutableState

class ValueLambda : (String) -> Unit {

    private val state: MutableState<String>

    constructor(state: MutableState<String>) : super() {
        this.state = state
    }

    override fun invoke(value: String) {
        state.value = value
    }
}
