/*
 * Re-runs the EditPhoneNumberScreen composable with the title, navigation controller, view model,
 * three strings and content lambda captured here, taking the Composer from Compose on each call.
 * The stored changedFlags, with the lowest bit set, are passed through updateChangedFlags before
 * the call. The changedArg value is ignored.
 */
package app.login.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import profile.ui.ProfileViewModel;

public final class FormComposable implements Function2 {
    public final String title;
    public final NavHostController navigator;
    public final ProfileViewModel viewModel;
    /**
     * The three strings are handed on in the same order, first to third, so reordering these
     * fields or the constructor changes which argument each value fills.
     */
    public final String first;
    public final String second;
    public final String third;
    public final Function3 content;
    public final int changedFlags;

    public FormComposable(String title, NavHostController navigator, ProfileViewModel viewModel, String first, String second, String third, Function3 content, int changedFlags) {
        this.title = title;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
        this.third = third;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Forces bit 0 on. For example, stored flags of 4 become 5, and 5 stays 5.
        int $changed = this.changedFlags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags($changed);
        EditPhoneNumberScreenKt.EditPhoneNumberScreen(this.title, this.navigator, this.viewModel, this.first, this.second, this.third, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
