/*
 * Resets filter state on the LocationViewModel: selections are cleared, the search text is set to
 * an empty string and the selected count to 0, and Unit is returned.
 */
package app.filters;

import app.location.LocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFilterAction implements Function0 {
    public final LocationViewModel state;

    public ClearFilterAction(LocationViewModel state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LocationViewModel locationViewModel = this.state;
        locationViewModel.clearSelections();
        locationViewModel.getSearchText().setValue("");
        locationViewModel.getSelectedCount().setValue(0);
        return Unit.INSTANCE;
    }
}
