/*
 * Maps a picked label to its key through labels. When a key exists, it is reported with name
 * through viewModel.onStateSelected. In either case, state is then set to false.
 */
package app.address

import androidx.compose.runtime.MutableState
import app.address2.AddressState
import java.util.HashMap

class PostalLookupDismissLambda(
    val labels: HashMap<String, String>,
    val viewModel: AddressState,
    val name: String,
    val state: MutableState<Boolean>
    ) : Function1<String, Unit> {
    override fun invoke(label: String) {
        val key = labels[label]
        val l = viewModel.onStateSelected::invoke

        if (key != null) {
            l(
                key,
                this.name
            )
        }
        state.value = false
    }
}
