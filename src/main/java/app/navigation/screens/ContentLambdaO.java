/*
 * Holds three captured values, a flags int and a kind, and on invoke calls one of two composables
 * with the given Composer and the stored flags with bit 0 set. Kind 0 calls
 * emailPinValidationScreen with a controller, a Function3 and a back stack entry. Any other kind
 * calls ServiceDetails with a service card item, applied options and a rated package.
 */
package app.navigation.screens;

import app.payment.charges.ChargeSummaryKt;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions;
import com.galberio.mobile.android.payment.shipping.common.model.RatedPackage;
import com.galberio.mobile.android.ship.model.ServiceCardItem;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambdaO implements Function2 {
    public final int kind;
    public final int changedFlags;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * The constructor order is captured1, captured2, captured3, changedFlags, kind. The flags are
     * kept so both branches can pass them on.
     */
    public ContentLambdaO(Object captured1, Object captured2, Object captured3, int changedFlags, int kind) {
        this.kind = kind;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object changedBits) {
        // Captured values are cast to the types of the branch, so kind must match what was
        // captured or a ClassCastException is thrown.
        switch (kind) {
            case 0:
                {
                    NavHostController captured1 = (NavHostController) this.captured1;
                    Function3 captured2 = (Function3) this.captured2;
                    NavBackStackEntry captured3 = (NavBackStackEntry) this.captured3;
                    Composer composer = (Composer) value;
                    ((Integer) changedBits).intValue();
                    // Bit 0 of changedFlags is set, so 4 becomes 5.
                    LoginDestinationsKt.emailPinValidationScreen(captured1, captured2, captured3, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ServiceCardItem captured1 = (ServiceCardItem) this.captured1;
                    AppliedOptions captured2 = (AppliedOptions) this.captured2;
                    RatedPackage captured3 = (RatedPackage) this.captured3;
                    Composer composer = (Composer) value;
                    ((Integer) changedBits).getClass();
                    // This branch uses the same flag rule as kind 0: changedFlags 0 gives
                    // updateChangedFlags(1), and 1 stays 1. The second argument is checked with
                    // getClass instead of being unboxed, and a null there still throws
                    // NullPointerException.
                    ChargeSummaryKt.ServiceDetails(captured1, captured2, captured3, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
