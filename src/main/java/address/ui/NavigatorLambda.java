/*
 * Composable callback that renders the whole LabelCreatedScreen with the captured navigation
 * controller, content function, page state and events object. The changed mask is fixed at
 * updateChangedFlags(1), while the stored defaultFlags value is passed through unchanged as the
 * last argument.
 */
package address.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.label.ui.LabelCreatedPageState;
import app.label.ui.TorroTorCreatedPageUserEvents;

public final class NavigatorLambda implements Function2 {
    public final NavHostController navController;
    public final Function3 content;
    public final LabelCreatedPageState state;
    public final TorroTorCreatedPageUserEvents viewModel;
    public final int defaultFlags;

    public NavigatorLambda(NavHostController navController2, Function3 function3, LabelCreatedPageState labelCreatedPageState, TorroTorCreatedPageUserEvents labelCreatedPageUserEvents, int i, int defaultFlags) {
        this.navController = navController2;
        this.content = function3;
        this.state = labelCreatedPageState;
        this.viewModel = labelCreatedPageUserEvents;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Argument order is navController, content, state, viewModel, composer, then the changed
        // mask and defaultFlags; both trailing ints are positional, so swapping them changes what
        // the screen receives.
        LabelCreatedScreenKt.LabelCreatedScreen(this.navController, this.content, this.state, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
