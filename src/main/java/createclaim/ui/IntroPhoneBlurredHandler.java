/*
 * Each invocation sends the IntroRecipientPhoneBlurred singleton event to the captured onEvent
 * callback and returns Unit. Nothing else is stored or changed.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntroPhoneBlurredHandler implements Function0 {
    public final Function1 onEvent;

    public IntroPhoneBlurredHandler(Function1 onEvent) {
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        onEvent.invoke(CreateClaimEvent.IntroRecipientPhoneBlurred.INSTANCE);
        return Unit.INSTANCE;
    }
}
