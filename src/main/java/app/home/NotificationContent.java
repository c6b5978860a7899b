/*
 * Re-renders ToMeShipmentsScreen.CriticalNotificationCard with the held Notifications object and
 * string.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.galberio.mobile.android.tracking.home.model.Notifications;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationContent implements Function2 {
    public final int $$changed;
    public final Notifications f$0;
    public final String f$1;

    public NotificationContent(Notifications notifications, String str, int i) {
        this.f$0 = notifications;
        this.f$1 = str;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set in the stored changed value before updateChangedFlags runs; e.g. a stored 0
        // becomes 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ToMeShipmentsScreen.CriticalNotificationCard(this.f$0, this.f$1, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
