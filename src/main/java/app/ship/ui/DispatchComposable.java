/*
 * Lets one Function2 class stand in for three different composables. The kind field chooses the
 * target, and first and second are stored as Object and cast inside each case. Kind 0 draws a
 * tinted icon from a Painter and text. Kind 1 shows the locked-account message for a
 * LoginViewModel and text. Any other kind loads payment types from a ResourceState and a
 * ReviewAndPayInitialUserState. The creator must pair each kind with matching value types, or the
 * casts throw ClassCastException when Compose invokes it.
 */
package app.ship.ui;

import app.checkout3.ResourceState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;
import app.login.ui3.LoginScreenKt;
import app.payment.shipping.PaymentScreens;
import app.payment.shipping.ReviewAndPayInitialUserState;
import app.userlogin.flow.LoginViewModel;

import kotlin.Unit;

/**
 * Renders one of several composables, chosen by kind, with the two captured values.
 */
public final class DispatchComposable implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * Parameter order is first, flags, kind, second, which differs from the field order.
     */
    public DispatchComposable(Object first, int flags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object _0, Object _1) {
        // Every case uses the same mask derivation, the stored flags with the lowest bit set, and
        // differs only in the cast types and the target.
        switch (this.kind) {

            case 0: {
                Painter painter = (Painter) this.first;
                String text = (String) this.second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) _0;
                ((Number) _1).intValue();
                CustomSizeScreenKt.DrawTintedIcon(painter, text, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            case 1: {
                LoginViewModel viewModel = (LoginViewModel) this.first;
                String text = (String) this.second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) _0;
                ((Number) _1).intValue();
                LoginScreenKt.showLockedAccountMessage(viewModel, text, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            // Any kind other than 0 or 1, for example 2 or -1, ends up here, so this case is the
            // fallback as well as the payment-types case.
            default: {
                ResourceState resourceState = (ResourceState) this.first;
                ReviewAndPayInitialUserState userState = (ReviewAndPayInitialUserState) this.second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) _0;
                ((Number) _1).intValue();
                PaymentScreens.loadPaymentTypes(resourceState, userState, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
