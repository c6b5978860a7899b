package app.addressbook2;

import app.addressbook4.AddressEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clears the address search: empties the search text and drops the current selection.
 */
public final class ClearSearchAction implements Function0 {
    public final AddressEditViewModel viewModel;

    public ClearSearchAction(AddressEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final Object invoke() {
        js.t0_2 searchText = this.viewModel.searchText;
        // Text is emptied before the selection is cleared, so observers never see a stale
        // selection paired with new text.
        searchText.j(null, "");
        this.viewModel.searchSelection.setValue(null);
        return Unit.INSTANCE;
    }
}
