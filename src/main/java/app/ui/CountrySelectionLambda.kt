/*
 * Picks its behavior from switchingId: ids 0 to 2 set the captured text as the receiver's content
 * description, with id 0 using an empty string for a null capture, and any other id stores the
 * given country as the captured view model's selection.
 */
package app.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry
import app.account.flows.LorleLioViewModel

class CountrySelectionLambda(val captured: Any?, val switchingId: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (switchingId) {
            0 -> {
                val text = captured as String?
                (item as SemanticsPropertyReceiver).contentDescription = text ?: ""
            }
            1 -> {
                val text = captured as String
                (item as SemanticsPropertyReceiver).contentDescription = text
            }
            2 -> {
                val text = captured as String
                (item as SemanticsPropertyReceiver).contentDescription = text
            }
            else -> {
                val viewModel = captured as LorleLioViewModel
                val country = item as GlobalCountry
                viewModel.loadState.value =
                    viewModel.loadState.value.copy(selectedCountry = mutableStateOf(country))
                // While firstLoad is true this sets the phone state to false; clearing firstLoad
                // right after makes every later selection set it to true.
                viewModel.phoneEnabledState.value = !viewModel.firstLoad
                viewModel.firstLoad = false
            }
        }
    }
}
