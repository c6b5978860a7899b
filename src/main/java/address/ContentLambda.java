/*
 * Keeps the navigation controller, login view model and address state from one composition, so
 * that a later recomposition can call the address selection screen again with the same arguments.
 */
package address;

import app.address2.AddressState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import login.LoginViewModel;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.RecomposeScopeImplKt;

// Restart lambda: re-invokes AddressScreenKt.AddressSelectionScreen with the captured arguments and updated change flags.
public final class ContentLambda implements Function2 {
    public final NavController state;
    public final LoginViewModel options;
    public final AddressState content;
    public final int changedBits;

    public ContentLambda(NavController state, LoginViewModel options, AddressState content, int changedBits) {
        this.state = state;
        this.options = options;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        // ORing in 1 sets the low bit that Compose uses to force the call to run;
        // updateChangedFlags then normalises the saved flags before they are passed on.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // The cast needs the captured controller to be a NavHostController, and any other
        // NavController throws ClassCastException here; the second invoke argument is unused.
        AddressScreenKt.AddressSelectionScreen((NavHostController) state, options, content, currentComposer, updatedFlags);
        return Unit.INSTANCE;
    }
}
