/*
 * Each invocation forwards the IntroRecipientPhoneFocused singleton to the captured onEvent
 * callback and returns Unit, so repeated calls send the same instance each time.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntroPhoneFocusedHandler implements Function0 {
    public final Function1 onEvent;

    public IntroPhoneFocusedHandler(Function1 onEvent) {
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        onEvent.invoke(CreateClaimEvent.IntroRecipientPhoneFocused.INSTANCE);
        return Unit.INSTANCE;
    }
}
