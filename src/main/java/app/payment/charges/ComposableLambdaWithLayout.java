package app.payment.charges;

import androidx.compose.runtime.Composer;

import app.labelpage.LabelCreatedPageState;
import app.labelpage.LabelCreatedPageUserEvents;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * A composable Function2 that renders LabelCreatedScaffold from the stored navigation controller,
 * content lambda, page state and user events.
 */
public final class ComposableLambdaWithLayout implements Function2{

    public final NavHostController model;
    public final Function3 content;
    public final LabelCreatedPageState state;
    public final LabelCreatedPageUserEvents callbacks;
    public final int $actionHandler;
    /**
     * The parameter order is actionHandler, events, state, controller, content, but the fields are
     * forwarded as controller, content, state, events. Callers must follow the constructor's
     * order.
     */
    public ComposableLambdaWithLayout(int actionHandler, LabelCreatedPageUserEvents labelCreatedPageUserEvents, LabelCreatedPageState state, NavHostController navController2, Function3 function3) {
        model = navController2;
        content = function3;
        this.state = state;
        callbacks = labelCreatedPageUserEvents;
        $actionHandler = actionHandler;
    }

    public Object invoke(Object v0, Object v1) {
        Composer composer = (Composer) v0;
        ((Integer) v1).intValue();
        // $actionHandler is ORed with 1 before conversion.
        LabelCreatedScreenKtKt.LabelCreatedScaffold(model, content, state, callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.$actionHandler|1));
        return Unit.INSTANCE;
    }
}
