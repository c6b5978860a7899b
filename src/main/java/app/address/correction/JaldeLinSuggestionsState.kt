/*
 * Holds the suggestions screen's state: the original values, the offered AddressInfo suggestions,
 * the current pick and a no-selection error flag. Each read of selectedAddress takes the current
 * selectedSuggestion value and pairs it with a setter that writes the same MutableState, so the
 * first element of a pair already read goes stale once the setter runs.
 */
package app.address.correction

import app.address.model.Address as Address2
import app.address.model.RequestorDetails
import address.tracking.JaldeLinTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.galberio.mobile.android.tracking.jaldelin.model.AddressInfo

 /**
  * selectedSuggestion starts at null, meaning no pick yet.
  */
 data class JaldeLinSuggestionsState(
    val initialValues: JaldeLinInitialValues = JaldeLinInitialValues(),
    val correctAddress: Address2 = Address2(),
    val showNoSelectionError: MutableState<Boolean> = mutableStateOf(value = false),
    val selectedSuggestion: MutableState<AddressInfo?> = mutableStateOf(null),
    val addressSuggestions: List<AddressInfo> = listOf(),
    val tealiumUtil: JaldeLinTracker = JaldeLinTracker(),
    val requesterDetails: RequestorDetails = RequestorDetails(),
    val title: String = "",
) {
    /** The suggestions screen's names for the fields above. */
    val suggestions: List<AddressInfo> get() = addressSuggestions
    val original: JaldeLinInitialValues get() = initialValues
    /**
     * Returns the same MutableState object, so writes through showError change
     * showNoSelectionError.
     */
    val showError: MutableState<Boolean> get() = showNoSelectionError

    /** The chosen suggestion and the callback that chooses another. */
    val selectedAddress: Pair<AddressInfo?, (AddressInfo) -> Unit>
        get() = selectedSuggestion.value to { info: AddressInfo -> selectedSuggestion.value = info }
}
