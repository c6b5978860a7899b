/*
 * A composable Function2 that renders ChargeSummaryKt.UserSection with the stored page state and
 * user events. Its int constructor argument is not stored.
 */
package app.payment.charges;

import androidx.compose.runtime.Composer;

import app.labelpage.LabelCreatedPageState;
import app.labelpage.LabelCreatedPageUserEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda2 implements Function2{

    /**
     * The page state, passed as the first argument to UserSection.
     */
    public final LabelCreatedPageState $state;
    /**
     * The user-events object, passed as the second argument to UserSection.
     */
    public final LabelCreatedPageUserEvents $callbacks;
    public ScreenContentLambda2(LabelCreatedPageState state, LabelCreatedPageUserEvents labelCreatedPageUserEvents, int i) {
        $state = state;
        $callbacks = labelCreatedPageUserEvents;
    }

    public Object invoke(Object v0, Object v1) {
        // Casts the first argument to Composer; any other type throws ClassCastException.
        Composer composer = (Composer) v0;
        Integer num = (Integer) v1;
        // Calls ChargeSummaryKt.UserSection with a changed mask built from 1, ignoring the incoming
        // Integer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ChargeSummaryKt.UserSection($state, $callbacks, composer, changed);
        return Unit.INSTANCE;
    }
}
