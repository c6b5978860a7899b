/*
 * Holds a ChangeDeliveryViewModel, an action callback, a Context and a navigator, and replays the
 * AuthenticationSection composable with them whenever invoke is called with a Composer. The
 * captured changedFlags feed the flags passed on each call.
 */
package app.ui.delivery;

import android.content.Context;

import androidx.compose.runtime.Composer;
import app.changedelivery.ChangeDeliveryViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 *
 * This class implements the Function2 interface and provides a single method
 * that renders a composable with the captured values and returns Unit.
 */
public final class DeliveryStateContentFunction implements Function2 {
    public final ChangeDeliveryViewModel state;
    public final Function3 onAction;
    public final Context context;
    public final NavHostController navigator;
    public final int changedFlags;

    public DeliveryStateContentFunction(ChangeDeliveryViewModel state, Function3 onAction, Context context, NavHostController navigator, int changedFlags) {
        this.state = state;
        this.onAction = onAction;
        this.context = context;
        this.navigator = navigator;
        this.changedFlags = changedFlags;
    }

    /**
     * The first argument must be a Composer or the cast throws ClassCastException; the second is
     * only null-checked.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object val, Object val2) {
        Composer composer = (Composer) val;
        val2.getClass();
        // Bit 0 is forced on over the captured flags, so for example 4 becomes 5 before
        // updateChangedFlags normalises it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChangeDeliveryScreens.AuthenticationSection(this.state, this.onAction, this.context, this.navigator, composer, changed);
        return Unit.INSTANCE;
    }
}
