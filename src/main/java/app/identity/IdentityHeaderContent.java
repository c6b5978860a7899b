/*
 * Captures a NavHostController and a ProfilePhoneViewModel and, when invoked with a Composer,
 * renders VerifyYourIdentityUIKt.ObserveTooManyAttempts with both, returning Unit.
 */
package app.identity;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.verifyidentity.verifyyouridentity.presentation.ui.VerifyYourIdentityUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import phoneverify.ProfilePhoneViewModel;

import androidx.navigation.NavHostController;

public final class IdentityHeaderContent implements Function2 {
    public final NavHostController navigator;
    public final ProfilePhoneViewModel viewModel;

    public IdentityHeaderContent(NavHostController navigator, ProfilePhoneViewModel viewModel, int i) {
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).intValue();
        // Only the lowest Compose changed bit is passed on, via updateChangedFlags(1). Neither the
        // int given to the constructor nor the incoming changed value plays any part in this call.
        VerifyYourIdentityUIKt.ObserveTooManyAttempts(
                this.navigator, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
