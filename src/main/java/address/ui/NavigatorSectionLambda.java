/*
 * Composable callback that renders LabelCreatedContent for the captured page state and events with
 * the received Composer. Unlike the whole-screen callback, it keeps the caller changed mask from
 * the first constructor argument. It forwards that mask with its lowest bit set through
 * updateChangedFlags.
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

public final class NavigatorSectionLambda implements Function2 {
    public final NavHostController navController;
    public final Function3 content;
    public final LabelCreatedPageState state;
    public final TorroTorCreatedPageUserEvents viewModel;
    public final int changed;

    public NavigatorSectionLambda(int i, TorroTorCreatedPageUserEvents labelCreatedPageUserEvents, LabelCreatedPageState labelCreatedPageState, NavHostController navController2, Function3 function3) {
        this.navController = navController2;
        this.content = function3;
        this.state = labelCreatedPageState;
        this.viewModel = labelCreatedPageUserEvents;
        // The first constructor argument is the changed mask; constructor order (mask, events,
        // state, controller, content) differs from field order.
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Example: a stored changed of 0 forwards updateChangedFlags(1); the flags come first,
        // then view model, state, navController, composer and content.
        LabelCreatedScreenKt.LabelCreatedContent(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.viewModel, this.state, this.navController, composer, this.content);
        return Unit.INSTANCE;
    }
}
