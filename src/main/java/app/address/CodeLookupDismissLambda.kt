/*
 * Maps a picked label to its key and, if one is found, reports it together with name through
 * address.onStateSelected.
 */
package app.address

import androidx.compose.runtime.MutableState
import app.address2.AddressState
import java.util.HashMap

class CodeLookupDismissLambda(
    val labels: HashMap<String, String>,
    val address: AddressState,
    val name: String,
    val state: MutableState<Boolean>
    ) : Function1<String, Unit> {
    override fun invoke(label: String) {
        // This local name shadows the property, so the call below uses this.name to reach the
        // constructor value.
        val name = address.onStateSelected
        val model = labels[label]

        model?.let { name.invoke(it, this.name) }
        state.value = false
    }
}
