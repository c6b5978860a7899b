/*
 * Reports that the user picked the notify-me option by sending TaldaRelType.NOTIFY_ME to the
 * events holder's upgrade-type callback, then returns Unit.
 */
package app.compose.callbacks;

import com.galberio.mobile.android.preferences.taldarel.model.TaldaRelType;

import app.function.noop.TaldaRelUserEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotifyMeAcceptAction implements Function0 {
    public final TaldaRelUserEvents events;

    public NotifyMeAcceptAction(TaldaRelUserEvents taldaRelUserEvents) {
        this.events = taldaRelUserEvents;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call forwards the value once, and no state is kept between calls.
        this.events.onUpgradeTypeSelected(TaldaRelType.NOTIFY_ME);
        return Unit.INSTANCE;
    }
}
