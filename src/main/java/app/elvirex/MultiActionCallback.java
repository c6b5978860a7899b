/*
 * A no-argument callback whose action depends on the variant. The captured target is cast inside
 * invoke, so each variant must be paired with the matching type: MutableState, NavHostController,
 * or AddAddressUserEvent.
 */
package app.elvirex;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import addaddress.AddAddressUserEvent;

import tracing.TraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionCallback implements Function0 {
    // selects the action: 0 clears a flag, 1 navigates back, otherwise closes the error dialog
    public final int $variant;
    public final Object $target;

    public MultiActionCallback(Object obj, int i) {
        this.$variant = i;
        this.$target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                ((MutableState) this.$target).setValue(false);
                break;
            case 1:
                NavController navController = (NavHostController) this.$target;
                // The holder may have no instance yet, so flush is skipped on null. When an
                // instance exists, flush runs before navigateUp.
                TraceContext analytics = TraceContext.AnalyticsLoggerHolder.getInstance();
                if (analytics != null) {
                    analytics.flush();
                }
                navController.navigateUp();
                break;
            default:
                ((AddAddressUserEvent) this.$target).toggleInvalidErrorDialog.invoke(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
