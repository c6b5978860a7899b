/*
 * Resolves a picked label to its key through labels. When a key is found, it goes with name to
 * viewModel.onStateSelected. Afterwards, state is set to false in every case.
 */
package app.address

import androidx.compose.runtime.MutableState
import app.address2.AddressState
import java.util.HashMap

class StateLookupDismissLambda(
    val labels: HashMap<String, String>,
    val viewModel: AddressState,
    val name: String,
    val state: MutableState<Boolean>
    ) : Function1<String, Unit> {
    override fun invoke(label: String) {
        val viewModel = viewModel.onStateSelected
        val key = labels[label]


        if (key != null) {
            viewModel.invoke(
                key,
                this.name
            )
        }
        this.state.value = false
    }
}
