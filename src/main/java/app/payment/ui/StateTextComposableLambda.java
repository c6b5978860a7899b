/*
 * Replays one ChangeDeliveryScreens.TrackingNumberSection call with a shared MutableState, a
 * title, a navigator and two flag ints.
 */
package app.payment.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateTextComposableLambda implements Function2 {
    public final MutableState stateHolder;
    public final String title;
    public final NavHostController navigator;
    /**
     * Passed to TrackingNumberSection unchanged.
     */
    public final int flags;
    /**
     * invoke ORs in 1 and runs the result through updateChangedFlags, which forces the section to
     * redraw on each invocation.
     */
    public final int changedFlags;

    public StateTextComposableLambda(MutableState stateHolder, String title, NavHostController navigator, int flags, int changedFlags) {
        this.stateHolder = stateHolder;
        this.title = title;
        this.navigator = navigator;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ChangeDeliveryScreens.TrackingNumberSection(this.stateHolder, this.title, this.navigator, this.flags, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
