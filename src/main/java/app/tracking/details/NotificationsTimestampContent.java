/*
 * Repeats NotificationComposablesKt.NotificationContent with a captured notification and
 * timestamp, deriving the flags from the captured changed value.
 */
package app.tracking.details;

import com.galberio.mobile.android.tracking.trackingdetails.model.Notifications;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationsTimestampContent implements Function2 {
    public final Notifications $notifications;
    public final long $timestamp;
    public final int $$changed;

    public NotificationsTimestampContent(Notifications notifications, long timestamp, int changed) {
        this.$notifications = notifications;
        this.$timestamp = timestamp;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // With a captured changed value of 0, this passes updateChangedFlags(1); with 3, the low
        // bit is already set and 3 is passed.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        NotificationComposablesKt.NotificationContent(this.$notifications, this.$timestamp, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
