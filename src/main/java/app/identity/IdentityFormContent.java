/*
 * Holds the inputs of VerifyYourIdentityUIKt.VerificationMethodCard and, when called with a
 * Composer, renders that card with them in constructor order, then returns Unit. The fields are
 * final, so every call passes the same heading, navigator, view models, email, code and the two
 * flags captured at construction.
 */
package app.identity;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.addphonenumber.PinVerificationViewModel;

import com.galberio.mobile.android.verifyidentity.verifyyouridentity.presentation.ui.VerifyYourIdentityUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import phoneverify.ProfilePhoneViewModel;

import androidx.navigation.NavHostController;

public final class IdentityFormContent implements Function2 {
    public final String heading;
    public final NavHostController navigator;
    public final ProfilePhoneViewModel viewModel;
    public final PinVerificationViewModel actions;
    public final String email;
    public final String code;
    public final boolean canResend;
    public final boolean canSubmit;

    /**
     * changedBits is accepted but not stored; the flag passed on in invoke is always
     * updateChangedFlags(1).
     */
    public IdentityFormContent(String heading, NavHostController navigator, ProfilePhoneViewModel viewModel, PinVerificationViewModel actions, String email, String code, boolean canResend, boolean canSubmit, int changedBits) {
        this.heading = heading;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.actions = actions;
        this.email = email;
        this.code = code;
        this.canResend = canResend;
        this.canSubmit = canSubmit;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        // composerObj must be a Composer and changed an Integer; if either cast fails,
        // ClassCastException is thrown before anything renders.
        Composer composer = (Composer) composerObj;
        ((Integer) changed).intValue();
        VerifyYourIdentityUIKt.VerificationMethodCard(
                this.heading,
                this.navigator,
                this.viewModel,
                this.actions,
                this.email,
                this.code,
                this.canResend,
                this.canSubmit,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
