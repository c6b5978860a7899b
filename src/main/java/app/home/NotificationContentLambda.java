/*
 * Restart block that draws ShipmentCards.showCriticalNotification again with captured
 * Notifications and a title. It uses the Composer passed to invoke and the captured changed mask
 * with its lowest bit set.
 */
package app.home;

import com.galberio.mobile.android.tracking.home.model.Notifications;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationContentLambda implements Function2 {
    public final Notifications notifications;
    public final String title;
    public final int changedFlags;

    public NotificationContentLambda(Notifications notifications, String title, int i) {
        this.notifications = notifications;
        this.title = title;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object content, Object changedFlags1) {
        Composer composer = (Composer) content;
        ((Integer) changedFlags1).intValue();

        // Only the captured mask feeds updateChangedFlags; the Integer argument is unboxed and
        // discarded.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ShipmentCards.showCriticalNotification(this.notifications, this.title, composer, i);
        return Unit.INSTANCE;
    }
}
