/*
 * Calls the EditPhoneTopBar composable with the captured navigation controller and text, using a
 * Composer supplied by Compose.
 */
package app.login.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringFieldComposable implements Function2 {
    public final NavHostController navigator;
    public final String text;

    public StringFieldComposable(NavHostController navigator, String text, int $changed) {
        this.navigator = navigator;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from the fixed constant 1 on every call, whatever changedArg holds.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        EditPhoneNumberScreenKt.EditPhoneTopBar(this.navigator, this.text, composer, $changed);
        return Unit.INSTANCE;
    }
}
