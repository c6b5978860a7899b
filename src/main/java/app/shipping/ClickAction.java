/*
 * A no-argument action whose behavior depends on kind, with target cast to a different type in
 * each branch.
 */
package app.shipping;

import app.additionaloptions.ShippingNotificationState;
import claims.ClaimUrlWithIndexProvider;
import claimurls.ClaimUrlHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0 {
    public final int kind;
    public final Object target;

    public ClickAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kind 0 needs target to be a ShippingNotificationState, or the cast throws; its
                // email-change handler is handed an empty string.
                ShippingNotificationState state = (ShippingNotificationState) this.target;
                state.getOnNotifyEmailChange().invoke("");
                return Unit.INSTANCE;
            }
            default: {
                // Any other kind expects a ClaimUrlWithIndexProvider and returns the built URL
                // instead of Unit, so callers get a different result type for each kind.
                ClaimUrlWithIndexProvider provider = (ClaimUrlWithIndexProvider) this.target;
                return ClaimUrlHelper.buildUrl(provider, provider.index);
            }
        }
    }
}
