/*
 * Composable callback that redraws the address action row. invoke passes the stored view model,
 * sheet state, nav controller and scope, with the Composer it receives, to
 * PreferencesScreenKt.AddressActionRow.
 */
package app.preferences.ui;

import app.sysator.PreferenceViewModel;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {
    public final PreferenceViewModel viewModel;
    public final SheetState sheetState;
    public final NavController navigator;
    public final CoroutineScope scope;
    public final int flags;

    public SectionContent(PreferenceViewModel viewModel, SheetState sheetState, NavController navigator, CoroutineScope scope, int flags) {
        this.viewModel = viewModel;
        this.sheetState = sheetState;
        this.navigator = navigator;
        this.scope = scope;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags, with their lowest bit set, are converted for the call.
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        PreferencesScreenKt.AddressActionRow(viewModel, sheetState, navigator, scope, composer, i);
        return Unit.INSTANCE;
    }
}
