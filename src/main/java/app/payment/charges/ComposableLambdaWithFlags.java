package app.payment.charges;

import androidx.compose.runtime.Composer;

import app.labelpage.LabelCreatedPageState;
import app.labelpage.LabelCreatedPageUserEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * A composable Function2 that calls LabelCreatedScreen with the stored navigation controller,
 * content lambda, page state and user events. It passes two masks: one recomputed on each call
 * from updateChangedFlags(1), and $$changed exactly as the constructor received it.
 */
public final class ComposableLambdaWithFlags implements Function2{

    public final NavHostController model;
    public final Function3 content;
    public final LabelCreatedPageState state;
    public final LabelCreatedPageUserEvents callbacks;
    /**
     * The constructor's last argument, forwarded unchanged after the recomputed mask.
     */
    public final int $$changed;

    /**
     * The actionHandler argument is accepted but not kept, so only changed reaches the screen.
     */
    public ComposableLambdaWithFlags(NavHostController navController2, Function3 function3, LabelCreatedPageState state, LabelCreatedPageUserEvents labelCreatedPageUserEvents, int actionHandler, int changed) {
        model = navController2;
        content = function3;
        this.state = state;
        callbacks = labelCreatedPageUserEvents;
        $$changed = changed;
    }

    public Object invoke(Object v1, Object v2) {
        Composer composer = (Composer) v1;
        Integer num = (Integer) v2;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LabelCreatedScreenKtKt.LabelCreatedScreen(model, content, state, callbacks, composer, changed, $$changed);
        return Unit.INSTANCE;
    }
}
