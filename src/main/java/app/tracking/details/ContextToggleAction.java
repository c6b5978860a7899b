/*
 * Forwards six captured values to ButtonRenderers.openDeliveryOptions when invoked and returns
 * Unit. It keeps no state, so every call passes the same arguments.
 */
package app.tracking.details;

import android.content.Context;

import androidx.navigation.NavHostController;
import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextToggleAction implements Function0 {
    public final TrackingDetailsViewModel $listState;
    public final NavHostController $navController;
    public final boolean $enabled;
    public final boolean $visible;
    public final Context $context;
    public final boolean $expanded;

    public ContextToggleAction(TrackingDetailsViewModel listState, NavHostController navController, boolean enabled, boolean visible, Context context, boolean expanded) {
        this.$listState = listState;
        this.$navController = navController;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$context = context;
        this.$expanded = expanded;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The three booleans are not adjacent: enabled and visible come before the Context and
        // expanded comes after it. This order must match openDeliveryOptions, because a swap still
        // compiles.
        ButtonRenderers.openDeliveryOptions(this.$listState, this.$navController, this.$enabled, this.$visible, this.$context, this.$expanded);
        return Unit.INSTANCE;
    }
}
