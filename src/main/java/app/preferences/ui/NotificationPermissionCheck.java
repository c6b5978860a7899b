/*
 * Reports whether notifications are enabled for the captured context. invoke ignores its argument,
 * queries NotificationManagerCompat, passes the result to $onResult and then calls $onDone.
 */
package app.preferences.ui;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotificationPermissionCheck implements Function1 {
    public final Function1 $onResult;
    public final Function0 $onDone;
    public final Context $context;

    public NotificationPermissionCheck(Function1 onResult, Function0 onDone, Context context) {
        this.$onResult = onResult;
        this.$onDone = onDone;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object object) {
        Context context = this.$context;
        // A failed lookup counts as notifications being disabled.
        boolean bl3 = false;
        try {
            bl3 = NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        catch (Exception exception) {}
        Boolean enabled = bl3;
        // $onResult always runs before $onDone. Both run even when the lookup threw, in which case
        // the result is false.
        this.$onResult.invoke(enabled);
        this.$onDone.invoke();
        return Unit.INSTANCE;
    }
}
