package createclaim.ui

import androidx.compose.runtime.MutableState as MutableState2
class ValueChangedListener(
    val callback: (String) -> Unit,
    val state: MutableState2<Boolean>,
) : (String) -> Unit {
    /**
     * The flag is set after the callback runs, so the callback still sees its earlier value.
     */
    override fun invoke(value: String) {
        callback(value)
        state.value = true
    }
}
