/*
 * Composable callback that redraws the security-code screen. invoke passes the title, nav host,
 * delivery-instructions view model, two strings, preference view model and scope captured at
 * construction, with the Composer it receives, to BrineRenScreens.AddSecurityCodeScreen.
 */
package app.preferences.ui;

import app.sysator.DeliveryInstructionsViewModel;
import app.sysator.PreferenceViewModel;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailContent implements Function2 {
    public final String title;
    public final DeliveryInstructionsViewModel state;
    public final CoroutineScope scope;
    public final PreferenceViewModel viewModel;
    public final String first;
    public final String second;
    public final NavHostController navigator;

    public EmailContent(String title, NavHostController navigator, DeliveryInstructionsViewModel state, String first, String second, PreferenceViewModel viewModel, CoroutineScope scope, int i) {
        this.title = title;
        this.navigator = navigator;
        this.state = state;
        this.first = first;
        this.second = second;
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags here are the constant 1, not values derived from a stored field, unlike the
        // sibling callbacks that keep a flags field. The Integer argument is only cast, so a null
        // one throws NullPointerException.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        BrineRenScreens.AddSecurityCodeScreen(title, navigator, state, first, second, viewModel, scope, composer, i);
        return Unit.INSTANCE;
    }
}
