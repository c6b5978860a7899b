/*
 * Clears the edit view model's search: it empties the search text, then drops the selected
 * suggestion.
 */
package app.addressbook2;

import app.addressbook4.AddressEditViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearSearchAction implements Function0 {
    public final AddressEditViewModel viewModel;

    public ClearSearchAction(AddressEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final Object invoke() {
        MutableStateFlow searchText = this.viewModel.searchText;
        searchText.setValue("");
        // These are two separate state-flow writes, so collectors may see the empty text before
        // the selection is cleared.
        this.viewModel.searchSelection.setValue(null);
        return Unit.INSTANCE;
    }
}
