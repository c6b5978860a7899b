/*
 * One callable class serves two unrelated redraws, chosen by kind. Kind 0 draws the delivery
 * prompt from a checkout user state and delivery callbacks. Any other kind draws the signup
 * country picker from a sign-up event and a country.
 */
package app.payment.ui;

import com.galberio.mobile.android.globalization.model.Country;

import app.checkout3.DeliveryCallbacks;
import app.checkout3.WelviNixCheckoutUserState;
import app.signup.SignupScreenKt;
import signup.uta.SignUpUTAEvent;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableKindLambda implements Function2 {
    /**
     * The types of first and second must match the branch this selects, or the casts in invoke
     * throw ClassCastException. For example, kind 0 needs a WelviNixCheckoutUserState and a
     * DeliveryCallbacks.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * variant is accepted but never stored or read.
     */
    public ComposableKindLambda(Object first, int variant, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                WelviNixCheckoutUserState welviNixCheckoutUserState = (WelviNixCheckoutUserState) this.first;
                DeliveryCallbacks deliveryCallbacks = (DeliveryCallbacks) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ChangeDeliveryScreens.PromptHandler(welviNixCheckoutUserState, deliveryCallbacks, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, including negative values, so only 0 reaches the
            // delivery prompt.
            default:
                SignUpUTAEvent signUpUTAEvent = (SignUpUTAEvent) this.first;
                Country country = (Country) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                SignupScreenKt.renderCountryPicker(signUpUTAEvent, country, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
