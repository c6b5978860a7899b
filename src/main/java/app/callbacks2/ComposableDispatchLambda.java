/*
 * Compose content callback that renders one of four small composables, chosen by a kind number
 * fixed at construction. It keeps a single untyped target and casts it to the argument type the
 * chosen composable needs. The Composer argument is forwarded, and every branch uses the fixed
 * flag value 1.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.talvetra.PasswordRule;
import app.talvetra.RuleListView;
import app.shipping.address.AddressFormScreens;
import app.shipping.ui.ShipToViewModel;
import claims.details.ui.ClaimDetailsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatchLambda implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * Only the second int becomes kind, and the first is discarded. The caller must pass a target
     * whose type matches what that kind casts to; otherwise invoke fails with ClassCastException.
     */
    public ComposableDispatchLambda(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 renders an error banner from a String, 1 a submit button around a Function0, and
        // 2 the same-address checkbox for a ShipToViewModel. Any other value, for example 3 or -1,
        // treats target as a PasswordRule and renders that rule.
        switch (this.kind) {
            case 0:
                String str = (String) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                EmailEnrollmentScreenKt.renderErrorBanner(str, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Function0 function0 = (Function0) this.target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ClaimDetailsScreenKt.SubmitButton(function0, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                ShipToViewModel shipToViewModel = (ShipToViewModel) this.target;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                AddressFormScreens.UseSameAddressCheckbox(shipToViewModel, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                PasswordRule passwordRule = (PasswordRule) this.target;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                RuleListView.RenderRule(passwordRule, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
