/*
 * Sends TaldaRelType.DO_NOT_NOTIFY_ME to the events holder's upgrade-type callback and returns
 * Unit, the opposite choice to the notify-me accept action.
 */
package app.compose.callbacks;

import com.galberio.mobile.android.preferences.taldarel.model.TaldaRelType;

import app.function.noop.TaldaRelUserEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotifyMeDeclineAction implements Function0 {
    public final TaldaRelUserEvents events;

    public NotifyMeDeclineAction(TaldaRelUserEvents taldaRelUserEvents) {
        this.events = taldaRelUserEvents;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The only state is the events holder, so one instance can be invoked any number of times.
        this.events.onUpgradeTypeSelected(TaldaRelType.DO_NOT_NOTIFY_ME);
        return Unit.INSTANCE;
    }
}
