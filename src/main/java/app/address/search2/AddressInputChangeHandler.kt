/*
 * Takes each edit of the address query, keeps it in the view model's address flow and asks for
 * predictions limited to the given country list.
 */
package app.address.search2

import app.address.search.AddressSearchAction
import app.address.search3.AddressSearchViewModel
import com.galberio.mobile.android.core.model.InputWrapper

public class AddressInputChangeHandler(
    private val state: AddressSearchViewModel,
    private val items: List<String>
) : Function1<String, Unit> {
    public override fun invoke(query: String) {
        // A 40-character query is dropped when focusedIndex is 0, but accepted when it is 1 or 2.
        if (state.focusedIndex == 1 || state.focusedIndex == 2 || query.length <= 35) {
            state.addressFlow.value = InputWrapper(query)
            state.onEvent(AddressSearchAction.GetPredictions(query = query, countries = items))
        }
    }
}
