/*
 * A Function0 that dispatches on kind. Kind 0 logs the verify-page submit toast event, and kind 1
 * runs a wrapped Function0; both return Unit. Any other kind returns KeyGeneratorUtil.keyStoreOf
 * applied to the held KeyGeneratorUtil.
 */
package address.tracking;

import com.galberio.mobile.android.core.datastore.KeyGeneratorUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitToastActionLambda implements Function0 {

    public final int kind;
    public final Object $tracker;

    public SubmitToastActionLambda(Object tracker, int kind) {
        this.kind=kind;
        $tracker = tracker;
    }

    public Object invoke() {
        switch (kind) {
            case 0:
                ((JaldeLinTracker)$tracker).trackEvent(
                    "VerifyScreen/SubmitToast",
                    "Change Delivery Options: Address Correction - Verify Page - Submit Toast"
                );
                return Unit.INSTANCE;
            case 1:
                ((Function0)$tracker).invoke();
                return Unit.INSTANCE;
            default:
                return KeyGeneratorUtil.keyStoreOf((KeyGeneratorUtil)$tracker);
        }
    }
}
