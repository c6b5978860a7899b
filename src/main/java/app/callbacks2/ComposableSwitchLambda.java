/*
 * Compose content callback that holds two untyped values and a kind number, and uses kind to
 * choose between two unrelated composables. Kind 0 shows the phone verification prompt. Any other
 * kind shows a promo-code dialog. Both branches pass the Composer and the fixed flag value 1.
 */
package app.callbacks2;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.checkout2.PaymentCardScreens;
import membership.emailedit.PhoneNumberViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitchLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Only the second int becomes kind, and the first is not stored. first and second must hold
     * the types the chosen branch casts to.
     */
    public ComposableSwitchLambda(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // For kind 0, first must be a NavHostController and second a PhoneNumberViewModel. For any
        // other kind, first must be a String and second a Function0.
        switch (this.kind) {
            case 0:
                NavHostController navController = (NavHostController) this.first;
                PhoneNumberViewModel phoneNumberViewModel = (PhoneNumberViewModel) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PhoneEnrollmentScreens.showVerificationPrompt(navController, phoneNumberViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                String str = (String) this.first;
                Function0 function0 = (Function0) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The String and Function0 are passed straight to
                // PaymentCardScreens.showPromoCodeDialog. Whatever the Function0 does runs only
                // when that dialog calls it.
                PaymentCardScreens.showPromoCodeDialog(str, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
