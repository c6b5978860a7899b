/*
 * Composable lambda with no captured data that draws
 * ConsentSettingsComposablesKt.VendorDescription in mode 0 and AddressBookScreenKt2.ErrorBanner in
 * any other mode.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;

import app.addressbook2.AddressBookScreenKt2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenSwitchLambda implements Function2 {
    public final int mode;

    public ScreenSwitchLambda(int i, int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                ConsentSettingsComposablesKt.VendorDescription(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // This branch gives updateChangedFlags a different constant than the vendor branch
                // does, and the result goes to ErrorBanner as its changed flags.
                AddressBookScreenKt2.ErrorBanner(composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
