/*
 * Composable content lambda holding two captured values whose meaning depends on the variant.
 * Variant 0 shows the PIN verification dialog for a profile phone view model and a PIN view model.
 * Any other variant draws a home card title from a modifier and a string.
 */
package app.identity;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.home.HomeCardKt;
import phoneverify.ProfilePhoneViewModel;
import app.addphonenumber.PinVerificationViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.verifyidentity.verifyyouridentity.presentation.ui.VerifyYourIdentityUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {

    // Selects which composable is rendered in invoke()
    public final int variant;

    /**
     * Holds a ProfilePhoneViewModel in variant 0 and a Modifier otherwise; second is the PIN view
     * model or the title string, and a mismatch fails the cast in invoke.
     */
    public final Object first;

    public final Object second;

    public ScreenContent(Object obj, int i, int i2, Object obj2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ProfilePhoneViewModel profilePhoneViewModel = (ProfilePhoneViewModel) this.first;
                PinVerificationViewModel pinVerificationViewModel = (PinVerificationViewModel) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                VerifyYourIdentityUIKt.PinVerificationDialog(profilePhoneViewModel, pinVerificationViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.first;
                String str = (String) this.second;
                ((Integer) obj2).getClass();
                // CardTitle takes the flags and composer first and the modifier and text last,
                // unlike the field order here.
                HomeCardKt.CardTitle(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) obj, modifier, str);
                return Unit.INSTANCE;
        }
    }
}
