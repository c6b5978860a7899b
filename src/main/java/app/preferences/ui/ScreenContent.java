/*
 * Composable callback that redraws the bottom sheet content. It calls
 * PreferencesScreenKt.BottomSheetContent with the delivery-preference target, nav controller,
 * scope, view model, email and sheet state stored at construction.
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

public final class ScreenContent implements Function2 {
    public final DeliveryPreferenceTarget host;
    public final NavController navigator;
    public final CoroutineScope scope;
    public final PreferenceViewModel viewModel;
    public final String email;
    public final SheetState state;

    public ScreenContent(DeliveryPreferenceTarget host, NavController navigator, CoroutineScope scope, PreferenceViewModel viewModel, String email, SheetState state, int i) {
        this.host = host;
        this.navigator = navigator;
        this.scope = scope;
        this.viewModel = viewModel;
        this.email = email;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are the constant 1. The Integer argument is only type-checked and its value is
        // not used.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        PreferencesScreenKt.BottomSheetContent(host, navigator, scope, viewModel, email, state, composer, i);
        return Unit.INSTANCE;
    }
}
