/*
 * Re-runs the alert summary composable with the captured Context, alert and selected value when
 * Compose calls it with a Composer and a changed mask.
 */
package app.sylerix;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AlertLambda implements Function2 {
    public final DeliveryAlert alert;
    public final Context context;
    public final int selected;
    public final int index;

    /**
     * The Context comes first in the parameter list, ahead of the alert, unlike the field order.
     */
    public AlertLambda(Context context, DeliveryAlert alert, int selected, int index) {
        this.context = context;
        this.alert = alert;
        this.selected = selected;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int intValue = ((Number) p2).intValue();
        // The stored index gets its lowest bit set before updateChangedFlags, so an index of 4
        // becomes 5.
        DeliveryAlertContent.alertSummary(this.context, this.alert, this.selected, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
        return Unit.INSTANCE;
    }
}
