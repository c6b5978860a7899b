/*
 * Each invocation passes the IntroRecipientPhoneBlurred singleton to the captured onEvent callback
 * and returns Unit. It sends the same event object as IntroPhoneBlurredHandler.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntroRecipientPhoneBlurredCallback implements Function0 {
    public final Function1 onEvent;

    public IntroRecipientPhoneBlurredCallback(Function1 onEvent) {
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        onEvent.invoke(CreateClaimEvent.IntroRecipientPhoneBlurred.INSTANCE);
        return Unit.INSTANCE;
    }
}
