/*
 * Resets the edit-password view model after a dialog or action. It clears searchLoading,
 * optionally empties the search query and filter, replaces editPwdState with a fresh EditPwdState
 * and nulls errorState.
 */
package app.editpassword.ui;

import app.editpassword.CommPrefsSearchViewModel;

import app.profile.editpassword.EditPwdState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final CommPrefsSearchViewModel viewModel;
    public final boolean clearSearch;

    public ResetStateAction(CommPrefsSearchViewModel commPrefsSearchViewModel, boolean z) {
        this.viewModel = commPrefsSearchViewModel;
        this.clearSearch = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CommPrefsSearchViewModel commPrefsSearchViewModel = this.viewModel;
        commPrefsSearchViewModel.searchLoading.setValue(Boolean.FALSE);
        // When clearSearch is false, the query and filter keep their values and only the loading,
        // edit and error state are reset.
        if (this.clearSearch) {
            commPrefsSearchViewModel.setSearchQuery("");
            commPrefsSearchViewModel.setSearchFilter("");
        }
        // Always writes a new EditPwdState instance, even if the current state already matches it.
        commPrefsSearchViewModel.editPwdState.setValue(new EditPwdState(false, null, null, null, null, null, 223));
        commPrefsSearchViewModel.errorState.setValue(null);
        return Unit.INSTANCE;
    }
}
