package app.home;

import com.galberio.mobile.android.tracking.home.model.Notifications;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationsForwarder implements Function2 {
    public final int changedFlags;
    public final Notifications notifications;
    public final String title;

    public NotificationsForwarder(Notifications notifications, String title, int changedFlags) {
        this.notifications = notifications;
        this.title = title;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Stored flags get bit 0 set before updateChangedFlags, so stored 2 enters as 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ShipmentCards.showCriticalNotification(this.notifications, this.title, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
