/*
 * Re-renders ToMeShipmentsScreen.NotificationItem with the held Notifications object, a string and
 * two integers captured at construction.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.galberio.mobile.android.tracking.home.model.Notifications;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationItemContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Notifications f$0;
    public final String f$1;

    /**
     * The constructor takes the $$changed value first and $$default second, but invoke passes
     * $$changed as a plain argument and runs only $$default through updateChangedFlags. E.g. (3,
     * 4, n, s) leads to NotificationItem(n, s, 3, composer, updateChangedFlags(5)).
     */
    public NotificationItemContent(int i, int i2, Notifications notifications, String str) {
        this.f$0 = notifications;
        this.f$1 = str;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the second word gets bit 1 added. The first is passed unaltered, as
        // NotificationItem's index.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
        String str = this.f$1;
        ToMeShipmentsScreen.NotificationItem(this.f$0, str, this.$$changed, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
