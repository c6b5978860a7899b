/*
 * Re-runs the alert type label composable with the captured alert and value when Compose calls it
 * again with a Composer and a changed mask.
 */
package app.sylerix;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AlertIntLambda implements Function2 {
    public final DeliveryAlert alert;
    public final int value;
    public final int index;

    public AlertIntLambda(DeliveryAlert alert, int value, int index) {
        this.alert = alert;
        this.value = value;
        this.index = index;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        int intValue = ((Number) o2).intValue();
        // ORing 1 into the stored mask sets its lowest bit, so an index of 6 becomes 7 before
        // updateChangedFlags adjusts it for the restart.
        DeliveryAlertContent.alertTypeLabel(this.alert, this.value, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
        return Unit.INSTANCE;
    }
}
