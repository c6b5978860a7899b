/*
 * Two-argument Kotlin function that routes each call to one of three handlers chosen by kind,
 * using the target stored at construction as that handler's subject. Kind 0 renders a
 * call-to-action title from a String and kind 2 renders a street section for a shipping view
 * model, both through the Composer given as the first argument. Kind 1 instead forwards a focus
 * event's state to a text-field object. The target must match kind, or the casts in invoke throw
 * ClassCastException.
 */
package app.promo.banner;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.text.z1_2;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import gesture.FocusEvent;

import app.shipping.address.AddressFormScreens;
import app.shipping.ui.ShipToViewModel;

public final class ActionContentWrapper implements Function2 {
    public final Object target;

    public final int kind;

    public ActionContentWrapper(int flags, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * This constructor always selects kind 1, the focus-forwarding branch.
     */
    public ActionContentWrapper(z1_2 target) {
        this.kind = 1;
        this.target = target;
    }

    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                String s = (String) this.target;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // The Integer argument is only unboxed, so a null there throws; the changed flags
                // passed on are always built from 1, whatever the caller sent.
                FeatureCards.renderCtaTitle(s, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                z1_2 tf = (z1_2) this.target;
                PointerInputChange dh = (PointerInputChange) first;
                FocusEvent fe = (FocusEvent) second;
                // Only the focus event's state reaches tf, but first must still be a
                // PointerInputChange or the cast above fails.
                tf.i(fe.state);
                return Unit.INSTANCE;
            }
            default: {
                ShipToViewModel ShipToVM = (ShipToViewModel) this.target;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                AddressFormScreens.StreetSection(ShipToVM, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
