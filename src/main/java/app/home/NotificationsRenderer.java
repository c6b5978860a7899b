/*
 * Recomposition callback that redraws an information notification through
 * ShipmentCards.showInformationNotification, using the captured title, notifications and flags.
 */
package app.home;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.home.model.Notifications;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NotificationsRenderer implements Function2 {
    public NotificationsRenderer(int flags, int count, Notifications notifications, String title) {
        this.title = title;
        this.notifications = notifications;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer)rawComposer;
        ((Number)changed).intValue();
        // Here count, not flags, supplies the changed-flags, with bit 1 forced, so count 4 gives
        // 5. flags is passed as an ordinary third argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
        ShipmentCards.showInformationNotification(title, this.notifications, this.flags, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public final String title;
    public final Notifications notifications;
    public final int flags;
    public final int count;
}
