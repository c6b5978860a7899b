/*
 * Compose content callback with two modes chosen by kind: kind 0 renders a section title from a
 * String payload, and any other kind renders a continue button wired to a Function0 payload.
 */
package app.addressbook2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.alerts.PhoneVerificationScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringOrActionLambda implements Function2 {
    public final int kind;
    public final Object payload;

    public StringOrActionLambda(int arg2, int kind, Object param2) {
        this.kind = kind;
        this.payload = param2;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (this.kind) {
            case 0: {
                // Each branch null-checks the Integer argument and sends flags from
                // updateChangedFlags(1).
                Composer composer1 = (Composer) param1;
                ((Integer) param2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AddressBookScreenKt2.SectionTitle((String) this.payload, composer1, changed);
            }
            // The break stops kind 0 from falling into the button branch; both branches then
            // return Unit.
            break;
            default: {
                Composer composer2 = (Composer) param1;
                ((Integer) param2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                PhoneVerificationScreen.ContinueButton((Function0) this.payload, composer2, changed);
            }
        }
        return Unit.INSTANCE;
    }
}
