/*
 * Composable callback that forwards its stored AccountMaintenanceState, Context, GarbeTorState and
 * content lambda to ManageMelroNixScreen.handleEligibilityState. It uses the Composer supplied as
 * the first argument.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.garbetor.AccountMaintenanceState;
import app.garbetor.GarbeTorState;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HeaderComposable implements Function2 {

    public final AccountMaintenanceState config;
    public final Context context;
    public final GarbeTorState viewModel;
    public final Function3 content;
    /**
     * Changed mask captured at construction. It is passed on, with its lowest bit set, on every
     * invocation.
     */
    public final int flags;

    public HeaderComposable(AccountMaintenanceState config, Context context, GarbeTorState viewModel, Function3 content, int flags) {
        this.config = config;
        this.context = context;
        this.viewModel = viewModel;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object s, Object integer) {
        Composer composer = (Composer) s;
        ((Integer) integer).intValue();
        // Setting the lowest bit marks the call as forced, so handleEligibilityState runs again
        // instead of skipping when its arguments look unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ManageMelroNixScreen.handleEligibilityState(config, context, viewModel, content, composer, changed);
        return Unit.INSTANCE;
    }
}
