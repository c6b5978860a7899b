/*
 * Composable callback that redraws the preferences sheet content. invoke casts the Composer, only
 * type-checks the Integer argument, and calls PreferencesCards.showSheetContent with the captured
 * view model and the stored flags with their lowest bit set.
 */
package app.preferences.ui;

import app.sysator.PreferenceViewModel;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final PreferenceViewModel viewModel;
    public final int flags;

    public ContentRenderer(PreferenceViewModel viewModel, int flags) {
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        PreferencesCards.showSheetContent(viewModel, composer, i);
        return Unit.INSTANCE;
    }
}
