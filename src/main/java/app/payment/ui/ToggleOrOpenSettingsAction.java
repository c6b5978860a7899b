/*
 * Runs one of two actions, chosen by actionType. Type 0 flips the visibility of the total-charges
 * breakdown and launches a follow-up coroutine. Any other type clears a flag and opens this app's
 * system details settings. target and state must hold the types the chosen branch casts to.
 */
package app.payment.ui;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.payment.shipping.ReviewAndPayInitialUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleOrOpenSettingsAction implements Function0 {
    public final int actionType;
    public final Object target;
    public final Object state;

    public ToggleOrOpenSettingsAction(int actionType, Object target, Object state) {
        this.actionType = actionType;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.actionType;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ReviewAndPayInitialUserState reviewAndPayInitialUserState = (ReviewAndPayInitialUserState) this.target;
                CoroutineScope coroutineScope = (CoroutineScope) this.state;
                // A null user state makes this branch a no-op that launches nothing.
                if(reviewAndPayInitialUserState != null) {
                    MutableState totalChargesBreakdownVisibleState = reviewAndPayInitialUserState.getTotalChargesBreakdownVisibleState();
                    // The old value is read before the flip and handed to the coroutine. For
                    // example, when the breakdown was visible, the state becomes false and the job
                    // receives true.
                    boolean wasVisible = ((Boolean) totalChargesBreakdownVisibleState.getValue()).booleanValue();
                    totalChargesBreakdownVisibleState.setValue(Boolean.valueOf(!wasVisible));
                    coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new ChangeDeliveryCharges.ChargeBreakdownToggle(wasVisible, reviewAndPayInitialUserState, null), 3);
                }
                return unit;
            // The flag is cleared before the settings screen starts, so it is already false when
            // the user comes back.
            default:
                Context context = (Context) this.target;
                ((MutableState) this.state).setValue(Boolean.FALSE);
                // Builds a package URI from this app's own package name, so the settings page
                // shown is this app's details page.
                context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null)));
                return unit;
        }
    }
}
