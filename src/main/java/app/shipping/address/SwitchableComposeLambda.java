/*
 * One Function2 class that serves two different composables, chosen by the kind value fixed at
 * construction. Kind 0 treats the two captured objects as a FocusRequester and a ShipToViewModel
 * and draws AddressFormScreensKt.ContactNameField. Every other kind treats both as
 * ReviewAndPayInitialUserState and draws LoginComposablesKt.ValroRenPaymentSection. Both branches
 * forward the stored flags with the lowest bit set and return Unit.
 */
package app.shipping.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.payment.shipping.ReviewAndPayInitialUserState;
import app.shipping.ui.ShipToViewModel;
import app.shipping3.LoginComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableComposeLambda implements Function2 {

    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ int flags;

    /**
     * Parameter order is first object, flags, kind, second object, which differs from the field
     * order; callers must match it exactly.
     */
    public /* synthetic */ SwitchableComposeLambda(Object o, int i, int kind, Object second) {
        this.kind = kind;
        this.first = o;
        this.second = second;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only 0 selects the contact-name branch; any other kind, including negatives, falls to
        // default. If the captured objects do not match the branch's expected types, the casts
        // throw ClassCastException.
        switch (kind) {
            case     0:
                FocusRequester focusHandler = (FocusRequester) first;
                ShipToViewModel viewModel = (ShipToViewModel) second;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                AddressFormScreensKt.ContactNameField(focusHandler, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                ReviewAndPayInitialUserState state = (ReviewAndPayInitialUserState) first;
                ReviewAndPayInitialUserState initialUserState = (ReviewAndPayInitialUserState) second;
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                int i = flags;
                // For example, flags 4 become updateChangedFlags(5) here, just as in the kind-0
                // branch.
                LoginComposablesKt.ValroRenPaymentSection(state, initialUserState, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
        }
    }
}
