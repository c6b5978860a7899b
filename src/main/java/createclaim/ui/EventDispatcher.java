/*
 * Callback bound to one CreateClaimEvent chosen at construction; each invoke passes that same
 * event to onEvent and returns Unit.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventDispatcher implements Function0 {
    public final Function1 onEvent;
    /**
     * Fixed for the life of the object; sending a different event needs a new dispatcher.
     */
    public final CreateClaimEvent event;

    public EventDispatcher(Function1 onEvent, CreateClaimEvent event) {
        this.onEvent = onEvent;
        this.event = event;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        onEvent.invoke(event);
        return Unit.INSTANCE;
    }
}
