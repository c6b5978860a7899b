package app.home;

import com.galberio.mobile.android.tracking.home.model.Notifications;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for showInformationNotification; note index comes before composer
 * there.
 */
public final class NotificationsIndexForwarder implements Function2 {
    public final int changedFlags;
    public final int index;
    public final Notifications notifications;
    public final String title;

    public NotificationsIndexForwarder(int index, int changedFlags, Notifications notifications, String title) {
        this.index = index;
        this.changedFlags = changedFlags;
        this.notifications = notifications;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The call order is title, notifications, index, which differs from the constructor order
        // of index, flags, notifications, title. Bit 0 is set on the flags before
        // updateChangedFlags.
        ShipmentCards.showInformationNotification(this.title, this.notifications, this.index, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
