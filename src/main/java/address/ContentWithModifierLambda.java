/*
 * Keeps the modifier, login view model, navigation controller and label pair from one composition,
 * so that the billing form can be called again with exactly those values when the runtime restarts
 * it.
 */
package address;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import login.LoginViewModel;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.RecomposeScopeImplKt;

// Restart lambda: re-invokes AddressScreenKt.BillingAddressForm with the captured arguments and updated change flags.
public final class ContentWithModifierLambda implements Function2 {
    public final Modifier modifier;
    public final LoginViewModel options;
    public final NavController content;
    /**
     * An untyped Pair that is passed straight through to the billing form without being read here.
     */
    public final Pair labelPair;
    public final int changedBits;

    public ContentWithModifierLambda(Modifier modifier, LoginViewModel options, NavController content, Pair labelPair, int changedBits) {
        this.modifier = modifier;
        this.options = options;
        this.content = content;
        this.labelPair = labelPair;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        // Setting bit 0 forces the restarted call to run; updateChangedFlags normalises the
        // remaining saved flags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // The controller must be a NavHostController, or the cast throws ClassCastException; the
        // invoke's second argument is ignored.
        AddressScreenKt.BillingAddressForm(modifier, options, (NavHostController) content, labelPair, currentComposer, updatedFlags);
        return Unit.INSTANCE;
    }
}
