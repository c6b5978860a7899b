/*
 * Composable lambda that draws one of two rows depending on mode, reading its two stored objects
 * as different types in each. Mode 0 passes a NavController and a string to
 * WelcomeScreens.IconRow. Any other mode passes two Function0 callbacks to
 * AddressBookScreenKt.addressOptionButtons.
 */
package app.ui.lambdas;

import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

import app.addressbook2.AddressBookScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualActionLambda implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;

    public DualActionLambda(Object first, int i, int mode, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                WelcomeScreens.IconRow((NavController) this.first, (String) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer defaultComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here first and second are the two button callbacks, and an object of any other
                // type throws ClassCastException at render time.
                AddressBookScreenKt.addressOptionButtons((Function0) this.first, (Function0) this.second, defaultComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
