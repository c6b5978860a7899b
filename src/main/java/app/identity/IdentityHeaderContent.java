package app.identity;

import runtime.ComposeUtils;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.verifyidentity.verifyyouridentity.presentation.ui.VerifyYourIdentityUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import phoneverify.ProfilePhoneViewModel;

import navigation.NavController2;

/**
 * Composable lambda that runs ObserveTooManyAttempts for the captured navigator and view model;
 * the int argument is ignored.
 */
public final class IdentityHeaderContent implements Function2 {
    public final NavController2 navigator;
    public final ProfilePhoneViewModel viewModel;

    public IdentityHeaderContent(NavController2 navigator, ProfilePhoneViewModel viewModel, int i) {
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).intValue();
        VerifyYourIdentityUIKt.ObserveTooManyAttempts(
                this.navigator, this.viewModel, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
