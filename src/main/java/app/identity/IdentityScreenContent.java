/*
 * Stores everything VerifyYourIdentityUIKt.VerifyYourIdentityContent needs, including a Function3
 * content slot and a Context, and renders that composable with them each time it is invoked with a
 * Composer. It keeps the caller's changed bits and forwards them, with the lowest bit forced on.
 */
package app.identity;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.addphonenumber.PinVerificationViewModel;

import com.galberio.mobile.android.verifyidentity.verifyyouridentity.presentation.ui.VerifyYourIdentityUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import phoneverify.ProfilePhoneViewModel;

public final class IdentityScreenContent implements Function2 {
    public final NavHostController navigator;
    public final NavBackStackEntry state;
    public final ProfilePhoneViewModel viewModel;
    public final PinVerificationViewModel actions;
    public final Function3 content;
    public final Context context;
    /**
     * The Compose changed mask supplied at construction. It is replayed on every invoke, in place
     * of the changed value passed to invoke.
     */
    public final int changedBits;

    public IdentityScreenContent(NavHostController navigator, NavBackStackEntry state, ProfilePhoneViewModel viewModel, PinVerificationViewModel actions, Function3 content, Context context, int changedBits) {
        this.navigator = navigator;
        this.state = state;
        this.viewModel = viewModel;
        this.actions = actions;
        this.content = content;
        this.context = context;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).intValue();
        // The lowest bit is set before updateChangedFlags is called. For example, changedBits 6
        // becomes 6 | 1 = 7, and changedBits 7 stays 7.
        VerifyYourIdentityUIKt.VerifyYourIdentityContent(
                this.navigator,
                this.state,
                this.viewModel,
                this.actions,
                this.content,
                this.context,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
