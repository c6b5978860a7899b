/*
 * Maps a picked label to its key through labels, passes key and name to viewModel.onStateSelected,
 * then sets address to false.
 */
package app.address

import androidx.compose.runtime.MutableState
import app.address2.AddressState
import java.util.HashMap

class CityLookupDismissLambda(
    val labels: HashMap<String, String>,
    val viewModel: AddressState,
    val name: String,
    val address: MutableState<Boolean>
    ) : Function1<String, Unit> {
    override fun invoke(label: String) {
        labels[label]?.let { viewModel.onStateSelected.invoke(it, name) }
        address.value = false
    }
}
