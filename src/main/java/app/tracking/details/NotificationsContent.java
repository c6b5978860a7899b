/*
 * Repeats NotificationComposablesKt.NotificationItem for one captured notification at a captured
 * index, with click and change callbacks, each time it is given a Composer.
 */
package app.tracking.details;

import com.galberio.mobile.android.tracking.trackingdetails.model.Notifications;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotificationsContent implements Function2 {
    /**
     * Passed unchanged as the second argument. It is fixed when the object is built, not looked up
     * again.
     */
    public final int $index;
    public final Function1 $onChange;
    public final Function1 $onClick;
    public final Notifications $notifications;
    public final int $$changed;

    public NotificationsContent(Notifications notifications, int index, Function1 onClick, Function1 onChange, int changed) {
        this.$notifications = notifications;
        this.$index = index;
        this.$onClick = onClick;
        this.$onChange = onChange;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A captured changed value of 4 gives updateChangedFlags(5); the second argument does not
        // take part.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The click callback comes before the change callback. Both are Function1, so swapping
        // them would still compile.
        NotificationComposablesKt.NotificationItem(this.$notifications, this.$index, this.$onClick, this.$onChange, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
