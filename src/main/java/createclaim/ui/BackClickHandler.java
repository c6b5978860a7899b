/*
 * Callback that, on each invoke, sends the BackClicked singleton to the onEvent handler and
 * returns Unit.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackClickHandler implements Function0 {
    public final Function1 onEvent;

    public BackClickHandler(Function1 onEvent) {
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every call sends the same shared instance, so a listener always gets an identical event
        // object.
        onEvent.invoke(CreateClaimEvent.BackClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
