/*
 * Binds a ResendCodeState, a Context, a Function3 content slot, a NavHostController, a label and
 * two view models (PIN verification and profile phone). It renders
 * VerifyYourIdentityUIKt.PinResponseContent with them each time it is invoked with a Composer,
 * then returns Unit. All fields are final, so later changes can reach the composable only through
 * the objects these fields refer to, such as the view models.
 */
package app.identity;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.addphonenumber.PinVerificationViewModel;

import com.galberio.mobile.android.verifyidentity.verifyyouridentity.presentation.ui.VerifyYourIdentityUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import phoneverify.ProfilePhoneViewModel;

import drabetra.ResendCodeState;

import androidx.navigation.NavHostController;

public final class IdentityStatusContent implements Function2 {
    public final ResendCodeState config;
    public final Context context;
    public final Function3 content;
    public final NavHostController navigator;
    public final String label;
    public final PinVerificationViewModel actions;
    public final ProfilePhoneViewModel viewModel;

    /**
     * Arguments are stored under other field names: config, navigator, actions and viewModel. The
     * trailing int is not kept.
     */
    public IdentityStatusContent(ResendCodeState resendCodeState, Context context, Function3 content, NavHostController navController, String label, PinVerificationViewModel pinVerificationViewModel, ProfilePhoneViewModel profilePhoneViewModel, int i) {
        this.config = resendCodeState;
        this.context = context;
        this.content = content;
        this.navigator = navController;
        this.label = label;
        this.actions = pinVerificationViewModel;
        this.viewModel = profilePhoneViewModel;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).intValue();
        // Copying two fields into locals does not change the arguments. They still go to
        // PinResponseContent in constructor order, with the Composer and updateChangedFlags(1)
        // last.
        Function3 content = this.content;
        PinVerificationViewModel pinVerificationViewModel = this.actions;
        VerifyYourIdentityUIKt.PinResponseContent(
                this.config,
                this.context,
                content,
                this.navigator,
                this.label,
                pinVerificationViewModel,
                this.viewModel,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
